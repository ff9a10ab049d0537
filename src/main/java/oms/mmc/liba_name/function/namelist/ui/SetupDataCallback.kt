/*
 * Receives a list of beans from the view model. Appended pages go straight to the fragment. A
 * reset replaces the data and, when the NameListViewModel reports that unlocking is needed and not
 * yet done, shows the bottom buy bar with the total name count and both purchase callbacks.
 */
package oms.mmc.liba_name.function.namelist.ui

import name.list.ui.NameListFragment
import android.view.View
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListItemInfoBean
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel
import oms.mmc.liba_pay.BottomGuidePayView

class SetupDataCallback(private val fragment: NameListFragment) : (List<NameListItemInfoBean>, Boolean, Int) -> Unit {

    /**
     * @param dataList 从viewmodel得到的Beans
     * @param isAdd 是否是接着添加数据，而不是重置数据
     * @param totalNameCount 名字数据总个数
     */
    override fun invoke(dataList: List<NameListItemInfoBean>, isAdd: Boolean, totalNameCount: Int) {
        // 如果是添加数据，直接添加后返回
        if (isAdd) {
            fragment.appendData(dataList)
            // This early return means appended pages never touch the buy bar, so the bar keeps the
            // state the last reset gave it.
            return
        } else { // 设置数据
            fragment.setData(dataList)
        }

        // 如果需要付费解锁，并且没有付费，那么显示引导购买条
        val viewModel = fragment.viewModel as NameListViewModel
        if (viewModel.needUnlock && !viewModel.isUnlocked()) {
            fragment.requireView().findViewById<BottomGuidePayView>(R.id.NameList_guideBuyView).setNameCount(totalNameCount)

            fragment.requireView().findViewById<BottomGuidePayView>(R.id.NameList_guideBuyView).visibility = View.VISIBLE

            // 设置买VIP回调
            fragment.requireView().findViewById<BottomGuidePayView>(R.id.NameList_guideBuyView).buyVipCallback = GuideBuyVipCallback(fragment)

            // 设置买功能回调
            fragment.requireView().findViewById<BottomGuidePayView>(R.id.NameList_guideBuyView).buyFuncCallback = GuideBuyFuncCallback(fragment)
        }
    }


}
