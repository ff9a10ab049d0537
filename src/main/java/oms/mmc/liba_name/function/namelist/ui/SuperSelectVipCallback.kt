/*
 * Opens the pay activity hosting VipBuyFragment, titled with vip_buy_title and using pay params
 * built from a fixed id. It returns silently when the fragment has no activity and, unlike
 * GuideBuyVipCallback, logs no event.
 */
package oms.mmc.liba_name.function.namelist.ui

import name.list.ui.NameListFragment
import com.linghit.pay.model.PayParams
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import app.pay.ui.VipBuyFragment

class SuperSelectVipCallback(private val fragment: NameListFragment) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity ?: return
        // 跳转：购买Vip界面
        val parmas: PayParams = PayLauncher.buildPayParams(activity, "102430001")
        val title = activity.resources.getString(R.string.vip_buy_title)
        PayLauncher.startPayActivity(activity, parmas, VipBuyFragment::class.java.name, title)
    }


}
