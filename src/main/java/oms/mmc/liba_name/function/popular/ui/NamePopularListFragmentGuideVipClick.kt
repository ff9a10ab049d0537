/*
 * Callback for the bottom guide's VIP button. When the fragment has an activity, it opens the pay
 * activity with VipBuyFragment, the VIP product code and title; otherwise it does nothing, and it
 * never logs an event.
 */
package oms.mmc.liba_name.function.popular.ui

import app.popular.ui.PopularNameListFragment as NamePopularListFragment
import oms.mmc.liba_pay.R
import app.pay.launch.PayLauncher
import app.pay.ui.VipBuyFragment

class NamePopularListFragmentGuideVipClick(private val fragment: NamePopularListFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            PayLauncher.startPayActivity(activity,
                    PayLauncher.buildPayParams(activity, "102430001"),
                    VipBuyFragment::class.java.name,
                    activity.resources.getString(R.string.vip_buy_title))
        }
    }
}
