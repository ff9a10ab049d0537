/*
 * Callable that switches a VipBuyFragment to product 102430008 and reloads its data.
 */
package oms.mmc.liba_pay.ui

import androidx.fragment.app.FragmentActivity
import app.pay.launch.PayLauncher
import app.pay.ui.VipBuyFragment as VipPayFragment
import pay.api.JsonUtils

/**
 * 大会员弹窗挽留逻辑
 */

class VipBuyStayDialogAction(private val activity: FragmentActivity, private val fragment: VipPayFragment) :() -> Unit{

    override fun invoke() {
        fragment.payParams = PayLauncher.buildPayParams(activity, "102430008")
        // Before loadData runs, the products are moved into productString as JSON and the list is
        // cleared.
        fragment.payParams.productString = JsonUtils.toJson(fragment.payParams.products)
        fragment.payParams.products = null
        fragment.loadData()
    }

}
