package oms.mmc.liba_name.common;

/**
 * The activity component implements this, which lets Hilt_NameCommonSelectTypeActivity inject NameCommonSelectTypeActivity.
 */
public interface NameCommonSelectTypeActivity_GeneratedInjector {
  void injectNameCommonSelectTypeActivity(NameCommonSelectTypeActivity nameCommonSelectTypeActivity);
}
