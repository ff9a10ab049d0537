/*
 * A no-argument callback bound to a NameListFragment. When invoked it first logs an Umeng
 * analytics event, so the event is counted even if the fragment has no activity and nothing else
 * happens. If there is an activity, it builds pay params from a fixed id and opens the pay
 * activity hosting SuperSelectBuyFragment, titled with pay_activity_title.
 */
package oms.mmc.liba_name.function.namelist.ui

import name.list.ui.NameListFragment
import com.linghit.pay.model.PayParams
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import app.pay.ui.SuperSelectBuyFragment
import app.util.getResString

class GuideBuyFuncCallback(private val fragment: NameListFragment) : () -> Unit {

    override fun invoke() {
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_freename_shaixuan_success_banner_jiesuogaoji")
        val activity = fragment.activity ?: return
        // 跳转:购买高级功能界面
        val parmas: PayParams = PayLauncher.buildPayParams(activity, "102430005")
        PayLauncher.startPayActivity(activity, parmas, SuperSelectBuyFragment::class.java.name, getResString(PayLauncher, R.string.pay_activity_title))
    }


}
