/*
 * When invoked, sets the sort window shadow in the binder's fragment to GONE; requireView throws
 * if that fragment's view is not created.
 */
package oms.mmc.liba_name.function.namelist.ui

import android.view.View
import name.list.ui.NameListFragment
import oms.mmc.liba_name.R

class SortWindowShadowHider(private val binder: NameListFragment.ListItemBinder,
                     private val currentSortType : Int) : () -> Unit {

    /**
     * 消失
     */
    override fun invoke() {
        binder.fragment.requireView().findViewById<View>(R.id.NameList_sortWindowShadow).visibility = View.GONE
    }
}
