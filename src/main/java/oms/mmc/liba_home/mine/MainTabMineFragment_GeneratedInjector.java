package oms.mmc.liba_home.mine;

/**
 * The fragment component implements this, which lets BaseMineFragment inject MainTabMineFragment.
 */
public interface MainTabMineFragment_GeneratedInjector {
  void injectMainTabMineFragment(MainTabMineFragment mainTabMineFragment);
}
