/*
 * Opens the pay activity hosting SuperSelectBuyFragment, titled with pay_activity_title and using
 * pay params built from a fixed id. Unlike GuideBuyFuncCallback it logs no event, and it does
 * nothing without an activity.
 */
package oms.mmc.liba_name.function.namelist.ui

import name.list.ui.NameListFragment
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import app.pay.ui.SuperSelectBuyFragment
import app.util.getResString

class SuperSelectFuncCallback(private val fragment: NameListFragment) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity ?: return
        // 跳转:购买高级功能界面
        val parmas = PayLauncher.buildPayParams(activity, "102430005")
        PayLauncher.startPayActivity(activity, parmas, SuperSelectBuyFragment::class.java.name, getResString(PayLauncher, R.string.pay_activity_title))
    }


}
