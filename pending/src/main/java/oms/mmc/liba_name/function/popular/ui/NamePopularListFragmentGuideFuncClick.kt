package oms.mmc.liba_name.function.popular.ui

import com.umeng.analytics.MobclickAgent
import app.util.n
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import oms.mmc.liba_pay.ui.CommonToolsPayFragment

/**
 * Function button on the bottom guide. It logs only the shared pay-page event, with no per-type
 * event, then opens the same page as NamePopularListFragmentBuyDialogFunc.
 */
class NamePopularListFragmentGuideFuncClick(private val fragment: NamePopularListFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity;
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingqushi_zhifuye")
        if (activity != null) {
            PayLauncher.startPayActivity(activity,
                    PayLauncher.buildPayParams(activity, "102430002"),
                    CommonToolsPayFragment::class.java.name,
                    n.R(PayLauncher, R.string.pay_activity_title))
        }
    }


}
