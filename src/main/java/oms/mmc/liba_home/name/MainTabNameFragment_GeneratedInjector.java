package oms.mmc.liba_home.name;

/**
 * The fragment component implements this, which lets BaseNameFragment inject MainTabNameFragment.
 */
public interface MainTabNameFragment_GeneratedInjector {
  void injectMainTabNameFragment(MainTabNameFragment mainTabNameFragment);
}
