/*
 * Builds payment parameters for one product and launches NamePayActivity with them. buildPayParams
 * adds a fixed _duration parameter and, when logged in, the user id. startPayActivity packs those
 * params into the intent for a result.
 */
package app.pay.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.ui.Logger
import com.linghit.pay.model.PayParams
import com.linghit.pay.model.RecordModel
import com.mmc.linghit.login.core.LoginMsgHandler
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import oms.mmc.liba_pay.ui.NamePayActivity
import pay.api.JsonUtils

object PayLauncher {

    fun buildPayParams(activity: Activity?, productId: String?): PayParams {
        val products = PayParams.Products()
        products.setId(productId)
        val jsonElement = JsonObject().apply {
            val duration: Long? = 31536000L
            // duration is a constant, so the JsonNull branch never applies and _duration is always
            // written as a number.
            val durationElement: JsonElement = if (duration == null) JsonNull.INSTANCE else JsonPrimitive(duration)
            add("_duration", durationElement)
        }
        products.setParameters(jsonElement)

        val payParams = PayParams.genPayParams(
                activity,
                "10243",
                "tools",
                "user",
                RecordModel(),
                listOf(products)
        )

        // attach the logged-in user's id when one is available
        if (LoginMsgHandler.getMsgHandler().isLogin() && !TextUtils.isEmpty(LoginMsgHandler.getMsgHandler().getUserId())) {
            // The user id is set only for a logged-in user with a non-empty id.
            payParams.userId = LoginMsgHandler.getMsgHandler().getUserId()
        }

        return payParams
    }

    fun startPayActivity(activity: Activity, payParams: PayParams?, payFragmentName: String = "", pageTitle: String = "") {
        // A null payParams throws IllegalArgumentException before any intent is built.
        requireNotNull(payParams) { "payParams 不能为null" }
        val reqBundle = Bundle()
        // The products list becomes a JSON string and is then cleared, so the serialized params
        // carry products only as that string.
        payParams.setProductString(JsonUtils.toJson(payParams.getProducts()))
        payParams.setProducts(null)
        reqBundle.putSerializable("com_mmc_pay_intent_params", payParams)
        val intent = Intent(activity, NamePayActivity::class.java).apply {
            putExtras(reqBundle)
            // The class check compares NamePayActivity with itself, so only a non-empty fragment
            // name decides whether both extras are added.
            if (payFragmentName.isNotEmpty() && NamePayActivity::class.java === NamePayActivity::class.java) {
                putExtra("fragmentName", payFragmentName)
                putExtra("pageTitle", pageTitle)
            }
        }

        try {
            // The result returns to the calling activity's onActivityResult with request code 567;
            // a failed launch is only logged.
            activity.startActivityForResult(intent, 567)
        } catch (e: Exception) {
            Logger.d(Log.ERROR, "PayParams", "开启支付Activity失败", e)
        }
    }

}
