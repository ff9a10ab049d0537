package oms.mmc.liba_name.function.namelist.ui

import com.linghit.pay.model.PayParams
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import oms.mmc.liba_pay.ui.SuperSelectPayFragment

class GuideBuyFuncCallback(private val fragment: NameListFragment) : () -> Unit {

    override fun invoke() {
        // The event is logged even when the fragment has left its activity.
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_freename_shaixuan_success_banner_jiesuogaoji")
        // A fragment with no activity ends the call without opening payment.
        val activity = fragment.activity ?: return
        // 跳转:购买高级功能界面
        val parmas: PayParams = PayLauncher.buildPayParams(activity, "102430005")
        PayLauncher.startPayActivity(activity, parmas, SuperSelectPayFragment::class.java.name, k.n.a.n.R(PayLauncher, R.string.pay_activity_title))
    }


}
