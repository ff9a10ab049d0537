/*
 * Forwards each sort type it receives to the fragment's changeSortType, adapting that method to a
 * function type.
 */
package oms.mmc.liba_name.function.namelist.ui

import name.list.ui.NameListFragment
import oms.mmc.liba_pay.common.CommonEnum

class SortTypeWindowCallback(private val fragment: NameListFragment) : (CommonEnum.SortType) -> Unit {

    override fun invoke(type: CommonEnum.SortType) {
        fragment.changeSortType(type)
    }


}
