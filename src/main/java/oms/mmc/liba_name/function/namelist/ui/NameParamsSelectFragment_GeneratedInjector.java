package oms.mmc.liba_name.function.namelist.ui;

/**
 * The fragment component implements this, which lets BaseNameParamsSelectFragment inject NameParamsSelectFragment.
 */
public interface NameParamsSelectFragment_GeneratedInjector {
  void injectNameParamsSelectFragment(NameParamsSelectFragment nameParamsSelectFragment);
}
