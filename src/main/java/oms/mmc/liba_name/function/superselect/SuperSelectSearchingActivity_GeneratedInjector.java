package oms.mmc.liba_name.function.superselect;

/**
 * The activity component implements this, which lets Hilt_SuperSelectSearchingActivity inject SuperSelectSearchingActivity.
 */
public interface SuperSelectSearchingActivity_GeneratedInjector {
  void injectSuperSelectSearchingActivity(SuperSelectSearchingActivity superSelectSearchingActivity);
}
