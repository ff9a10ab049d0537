/*
 * A no-argument callback that logs an Umeng event before checking for an activity, so the event is
 * counted even when nothing opens. With an activity, it builds pay params from a fixed id and
 * opens the pay activity hosting VipBuyFragment, titled with vip_buy_title.
 */
package oms.mmc.liba_name.function.namelist.ui

import name.list.ui.NameListFragment
import com.linghit.pay.model.PayParams
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import app.pay.ui.VipBuyFragment

class GuideBuyVipCallback(private val fragment: NameListFragment) : () -> Unit {

    override fun invoke() {
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_freename_shaixuan_success_banner_huiyuan")
        val activity = fragment.activity ?: return
        // 跳转：购买Vip界面
        val parmas: PayParams = PayLauncher.buildPayParams(activity, "102430001")
        val title = activity.resources.getString(R.string.vip_buy_title)
        PayLauncher.startPayActivity(activity, parmas, VipBuyFragment::class.java.name, title)
    }


}
