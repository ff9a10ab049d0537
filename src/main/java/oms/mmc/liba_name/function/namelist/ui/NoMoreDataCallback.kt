/*
 * Wraps NameListFragment.noMoreData as a no-argument function for callers expecting a lambda.
 */
package oms.mmc.liba_name.function.namelist.ui

import name.list.ui.NameListFragment
class NoMoreDataCallback(private val fragment: NameListFragment) : () -> Unit {

    override fun invoke() {
        fragment.noMoreData()
    }


}
