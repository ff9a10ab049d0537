/*
 * Callback for the bottom guide's single-purchase button. It logs the pay-page event and, if the
 * fragment is still attached, opens the pay activity with PayBuyFragment and the same product code
 * as NamePopularListFragmentBuyDialogFunc, without the per-type event.
 */
package oms.mmc.liba_name.function.popular.ui

import app.popular.ui.PopularNameListFragment as NamePopularListFragment
import com.umeng.analytics.MobclickAgent
import app.util.getResString
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import app.pay.ui.PayBuyFragment

class NamePopularListFragmentGuideFuncClick(private val fragment: NamePopularListFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity;
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingqushi_zhifuye")
        if (activity != null) {
            PayLauncher.startPayActivity(activity,
                    PayLauncher.buildPayParams(activity, "102430002"),
                    PayBuyFragment::class.java.name,
                    getResString(PayLauncher, R.string.pay_activity_title))
        }
    }


}
