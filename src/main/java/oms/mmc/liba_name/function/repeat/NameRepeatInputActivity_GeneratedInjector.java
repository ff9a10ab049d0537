package oms.mmc.liba_name.function.repeat;

/**
 * The activity component implements this, which lets Hilt_NameRepeatInputActivity inject NameRepeatInputActivity.
 */
public interface NameRepeatInputActivity_GeneratedInjector {
  void injectNameRepeatInputActivity(NameRepeatInputActivity nameRepeatInputActivity);
}
