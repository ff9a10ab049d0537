/*
 * Function object that passes the no-more-data signal to the fragment's noMoreData.
 */
package oms.mmc.liba_name.function.popular.ui

import app.popular.ui.PopularNameListFragment as NamePopularListFragment
/**
 * 没有更多数据时回调
 * */
class NamePopularListFragmentNoMoreDataHandler(private val fragment: NamePopularListFragment) : () -> Unit {
    override fun invoke() {
        fragment.noMoreData()
    }
}
