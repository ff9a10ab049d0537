/*
 * Declares one Hilt injection method that fills the dependencies of a PopularNameListFragment.
 */
package oms.mmc.liba_name.function.popular.ui;

import app.popular.ui.PopularNameListFragment;

public interface NamePopularListFragment_GeneratedInjector {
    void injectNamePopularListFragment(PopularNameListFragment namePopularListFragment);
}
