package oms.mmc.liba_home.main;

/**
 * The activity component implements this, which lets Hilt_MainActivity inject MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
