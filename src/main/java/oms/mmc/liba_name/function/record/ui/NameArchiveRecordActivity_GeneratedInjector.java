package oms.mmc.liba_name.function.record.ui;

/**
 * The activity component implements this, which lets Hilt_NameArchiveRecordActivity inject NameArchiveRecordActivity.
 */
public interface NameArchiveRecordActivity_GeneratedInjector {
  void injectNameArchiveRecordActivity(NameArchiveRecordActivity nameArchiveRecordActivity);
}
