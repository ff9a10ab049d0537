package oms.mmc.liba_name.function.popular.ui;

/**
 * The activity component implements this, which lets Hilt_NamePopularListActivity inject NamePopularListActivity.
 */
public interface NamePopularListActivity_GeneratedInjector {
  void injectNamePopularListActivity(NamePopularListActivity namePopularListActivity);
}
