/*
 * Base activity that opens the pay screen for a product id and, when that screen returns, unlocks
 * features in UnlockManager. Each payFor* method builds pay params for one product id and passes
 * them, with a fragment class name, to PayLauncher. The result arrives in onActivityResult, which
 * parses the returned order JSON and sets one UnlockManager flag for each purchased product id. It
 * then calls the onPaySuccess hook so subclasses can react.
 */
package oms.mmc.liba_pay.ui

import android.app.Activity
import android.content.Intent
import app.pay.launch.PayLauncher
import app.pay.ui.PayBuyFragment as CommonToolsPayFragment
import app.pay.ui.SuperSelectBuyFragment as SuperSelectPayFragment
import app.pay.ui.VipBuyFragment as VipPayFragment
import com.linghit.pay.model.PayOrderModel
import com.umeng.analytics.MobclickAgent
import pay.api.JsonUtils
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.ui.BaseSimpleActivity
import oms.mmc.liba_pay.R
import oms.mmc.liba_pay.manager.UnlockManager

/**
 * 支付页面
 */
abstract class BasePayActivity : BaseSimpleActivity() {

    /**
     * The id requested here maps to allUnlocked in onActivityResult, and only this launcher passes
     * an explicit title.
     */
    protected fun payForVip() {
        val payParams = PayLauncher.buildPayParams(this, "102430001")
        val title = resources.getString(R.string.vip_buy_title)
        PayLauncher.startPayActivity(this, payParams, VipPayFragment::class.java.name, title)
    }

    /**
     * Logs an analytics event before launching, and its product id maps to unlockedProduct7.
     */
    protected fun payForCommonTools() {
        MobclickAgent.onEvent(BaseApplication.getAppContext(),"V1_0_chongming_zhifuye")
        val payParams = PayLauncher.buildPayParams(this, "102430007")
        PayLauncher.startPayActivity(this, payParams, CommonToolsPayFragment::class.java.name)
    }

    protected fun payForSuperSelect() {
        val payParams = PayLauncher.buildPayParams(this, "102430005")
        PayLauncher.startPayActivity(this, payParams, SuperSelectPayFragment::class.java.name)
    }

    /**
     * 处理支付成功后对应功能的解锁
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val onPaySuccessEvent = { onPaySuccess() }
        // Success requires all four conditions: request code 567, RESULT_OK, a non-null intent and
        // pay_status 2. A missing pay_status reads as 0 and is ignored.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK && intent != null
            && intent.getIntExtra("pay_status", 0) == 2) {
            val json = intent.getStringExtra("pay_order_data")
            val orderModel = JsonUtils.fromJson<PayOrderModel>(json, PayOrderModel::class.java)
            // A null order, products, list or id skips that entry without error, and an id not
            // listed in the when changes no flag.
            orderModel?.products?.list?.forEach {
                it.id?.run {
                    when (this) {
                        "102430001", "102430008" -> {
                            UnlockManager.instance.allUnlocked = true
                        }
                        "102430002" -> {
                            UnlockManager.instance.unlockedProduct2 = true
                        }
                        "102430003" -> {
                            UnlockManager.instance.unlockedProduct3 = true
                        }
                        "102430004" -> {
                            UnlockManager.instance.unlockedProduct4 = true
                        }
                        "102430005" -> {
                            UnlockManager.instance.unlockedProduct5 = true
                        }
                        "102430006" -> {
                            UnlockManager.instance.unlockedProduct6 = true
                        }
                        "102430007" -> {
                            UnlockManager.instance.unlockedProduct7 = true
                        }
                    }
                }
            }
            // Runs once after the loop, even when no listed id matched any flag.
            onPaySuccessEvent()
        }
    }

    /**
     * 支付成功之后
     */
    protected open fun onPaySuccess() {

    }
}
