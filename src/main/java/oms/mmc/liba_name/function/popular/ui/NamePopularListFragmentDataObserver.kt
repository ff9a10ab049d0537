/*
 * Receives each loaded page of popular items and feeds it into the fragment. A load-more page is
 * appended, while a first page replaces the list. On a first page, when the view model reports the
 * user has not paid, it fills in the bottom pay guide and shows it. That means setting the guide's
 * data-type title, its total item count and its two buy callbacks.
 */
package oms.mmc.liba_name.function.popular.ui

import app.popular.ui.PopularNameListFragment as NamePopularListFragment
import android.view.View
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NamePopularItemInfoBean
import oms.mmc.liba_pay.BottomGuidePayView

class NamePopularListFragmentDataObserver(private val fragment: NamePopularListFragment) : (List<NamePopularItemInfoBean>, Boolean, Int) -> Unit {
    override fun invoke(data: List<NamePopularItemInfoBean>, isLoadMore: Boolean, totalCount: Int) {
        // The guide is refreshed only on a fresh load, so appended pages leave the count as the
        // first page set it.
        if (isLoadMore){
            fragment.appendData(data)
        }else{
            fragment.setData(data)
            if (!fragment.viewModel.isPaid()){
                // Type 0 and any unknown type share the default pay-guide title.
                val dataTypeTitle: String = when(fragment.dataType){
                    0 -> {
                        fragment.resources.getString(R.string.pay_bottom_guide_buy_default_data_type)
                    }
                    1 -> {
                        fragment.resources.getString(R.string.name_popular_buy_data_type_character)
                    }
                    2 -> {
                        fragment.resources.getString(R.string.name_popular_buy_data_type_duyin)
                    }
                    else -> {
                        fragment.resources.getString(R.string.pay_bottom_guide_buy_default_data_type)
                    }
                }

                // requireView throws IllegalStateException if the fragment's view is gone when
                // data arrives.
                fragment.requireView().findViewById<BottomGuidePayView>(R.id.NamePopularList_guideBuyView).dataTypeTitle = dataTypeTitle
                fragment.requireView().findViewById<BottomGuidePayView>(R.id.NamePopularList_guideBuyView).setNameCount(totalCount)
                fragment.requireView().findViewById<BottomGuidePayView>(R.id.NamePopularList_guideBuyView).visibility = View.VISIBLE
                // New callback objects are assigned on every fresh load, and each one holds the
                // fragment.
                fragment.requireView().findViewById<BottomGuidePayView>(R.id.NamePopularList_guideBuyView).buyVipCallback = NamePopularListFragmentGuideVipClick(fragment)
                fragment.requireView().findViewById<BottomGuidePayView>(R.id.NamePopularList_guideBuyView).buyFuncCallback = NamePopularListFragmentGuideFuncClick(fragment)
            }
        }
    }
}
