package oms.mmc.liba_name.function.analysis.ui;

/**
 * The activity component implements this, which lets Hilt_NameAnalysisActivity inject NameAnalysisActivity.
 */
public interface NameAnalysisActivity_GeneratedInjector {
  void injectNameAnalysisActivity(NameAnalysisActivity nameAnalysisActivity);
}
