/*
 * Function object for list item clicks that forwards the clicked bean to the fragment's
 * jump2Detail.
 */
package oms.mmc.liba_name.function.popular.ui

import app.popular.ui.PopularNameListFragment as NamePopularListFragment
import oms.mmc.liba_name.bean.NamePopularItemInfoBean

class NamePopularListFragmentItemClickHandler(private val fragment: NamePopularListFragment) : (NamePopularItemInfoBean) -> Unit {

    override fun invoke(bean: NamePopularItemInfoBean) {
        fragment.jump2Detail(bean)
    }

}
