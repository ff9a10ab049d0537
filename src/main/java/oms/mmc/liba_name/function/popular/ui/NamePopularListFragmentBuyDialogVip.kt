/*
 * Function object that opens the pay activity with VipBuyFragment, the VIP product code and the
 * VIP buy title, then logs an analytics event for the dataType. Unlike the one-off purchase
 * handler, the launch comes before the event, and no general pay-page event is sent.
 */
package oms.mmc.liba_name.function.popular.ui

import app.popular.ui.PopularNameListFragment as NamePopularListFragment
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import app.pay.ui.VipBuyFragment

class NamePopularListFragmentBuyDialogVip(private val fragment: NamePopularListFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            PayLauncher.startPayActivity(activity,
                    PayLauncher.buildPayParams(activity, "102430001"),
                    VipBuyFragment::class.java.name,
                    activity.resources.getString(R.string.vip_buy_title))
        }
        // This runs even when the fragment is detached and nothing was launched; values outside
        // 0..2 log nothing.
        when(fragment.dataType){
            0 -> {
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingmingzi_list_huiyuanyouhui")
            }
            1 -> {
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingyongzi_list_huiyuanyouhui")
            }
            2 -> {
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_liuxingduyin_list_huiyuanyouhui")
            }
        }
    }
}
