/*
 * Click handler written as a no-argument function object. It first logs an analytics event chosen
 * by the fragment's dataType, then a general pay-page event. It then opens the pay activity with
 * PayBuyFragment and a fixed product code. If the fragment is no longer attached to an activity,
 * only the events are logged.
 */
package oms.mmc.liba_name.function.popular.ui

import app.popular.ui.PopularNameListFragment as NamePopularListFragment
import com.umeng.analytics.MobclickAgent
import app.util.getResString
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import app.pay.ui.PayBuyFragment

class NamePopularListFragmentBuyDialogFunc(private val fragment: NamePopularListFragment) : () -> Unit {
    override fun invoke() {
        // Values outside 0..2 match no branch and log no per-type event.
        when(fragment.dataType){
            0 -> {
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingmingzi_list_jieshuoliuxing")
            }
            1 -> {
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingyongzi_list_jieshuoliuxing")
            }
            2 -> {
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingduyin_list_jieshuoliuxing")
            }
        }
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
