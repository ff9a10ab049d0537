package oms.mmc.liba_name.function.analysis.ui;

/**
 * The activity component implements this, which lets Hilt_AnalysisInputActivity inject AnalysisInputActivity.
 */
public interface AnalysisInputActivity_GeneratedInjector {
  void injectAnalysisInputActivity(AnalysisInputActivity analysisInputActivity);
}
