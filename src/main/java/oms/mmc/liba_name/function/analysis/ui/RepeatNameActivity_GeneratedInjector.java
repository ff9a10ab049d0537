package oms.mmc.liba_name.function.analysis.ui;

/**
 * The activity component implements this, which lets Hilt_RepeatNameActivity inject RepeatNameActivity.
 */
public interface RepeatNameActivity_GeneratedInjector {
  void injectRepeatNameActivity(RepeatNameActivity repeatNameActivity);
}
