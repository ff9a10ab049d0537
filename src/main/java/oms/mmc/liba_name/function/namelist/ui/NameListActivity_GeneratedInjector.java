package oms.mmc.liba_name.function.namelist.ui;

/**
 * The activity component implements this, which lets Hilt_NameListActivity inject NameListActivity.
 */
public interface NameListActivity_GeneratedInjector {
  void injectNameListActivity(NameListActivity nameListActivity);
}
