package oms.mmc.liba_name.function.namelist.ui;

import name.list.ui.NameListFragment;

/**
 * The fragment component implements this, which lets BaseNameListFragment inject NameListFragment.
 */
public interface NameListFragment_GeneratedInjector {
  void injectNameListFragment(NameListFragment nameListFragment);
}
