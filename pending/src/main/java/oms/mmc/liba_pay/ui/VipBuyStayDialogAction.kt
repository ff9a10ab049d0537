package oms.mmc.liba_pay.ui

import androidx.fragment.app.FragmentActivity
import app.pay.launch.PayLauncher
import app.pay.module.ui.VipPayFragment
import pay.api.JsonUtils

/**
 * 大会员弹窗挽留逻辑
 */

class VipBuyStayDialogAction(private val activity: FragmentActivity, private val fragment: VipPayFragment) :() -> Unit{

    override fun invoke() {
        fragment.mPayParams = PayLauncher.buildPayParams(activity, "102430008")
        fragment.mPayParams.productString = JsonUtils.toJson(fragment.mPayParams.products)
        fragment.mPayParams.products = null
        fragment.loadData()
    }

}
