package oms.mmc.liba_name.function.analysis.ui;

/**
 * The activity component implements this, which lets Hilt_VerseDecActivity inject VerseDecActivity.
 */
public interface VerseDecActivity_GeneratedInjector {
  void injectVerseDecActivity(VerseDecActivity verseDecActivity);
}
