package oms.mmc.liba_name.function.analysis.ui;

/**
 * The activity component implements this, which lets Hilt_VerseListActivity inject VerseListActivity.
 */
public interface VerseListActivity_GeneratedInjector {
  void injectVerseListActivity(VerseListActivity verseListActivity);
}
