/*
 * Supplies the login library with this app's fixed channel, app id and name, and turns off WeChat
 * and QQ login. It also handles the navigation the login screens ask for. Policy links go through
 * ARouter to one route with a source extra. Web links open WebActivity with fixed product
 * parameters. The older login flow opens NameLoginActivity hosting LoginFragment.
 */
package app.login.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.login.EmptyNavigationCallback
import app.login.ui.LoginFragment
import app.core.context.AppContextHolder
import app.core.router.NavigationCallbackWrapper
import app.ui.Logger
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.mmc.linghit.login.core.LoginMsgHandler
import lib.login.core.ui.callback.LoginCallback
import android.net.Uri
import oms.mmc.liba_base.ui.WebActivity
import oms.mmc.liba_login.ui.NameLoginActivity
import oms.mmc.web.WebIntentParams

class LoginAppConfig : LoginCallback() {

    override fun getChannel(): String {
        return "android_chaofan_qiming"
    }

    override fun getAppid(): String {
        return "2089"
    }

    override fun getAppName(context: Context?): String {
        return "超凡起名"
    }

    override fun enableWXLogin(context: Context?): Boolean {
        return false
    }

    override fun enableQQLogin(context: Context?): Boolean {
        return false
    }

    /**
     * “去客服”
     *
     * @param context context
     */
    override fun goKeFu(context: Context?) {
    }

    /**
     * 跳转到隐私协议Activity
     *
     * @param activity activity
     * @param type  0隐私政策  1用户协议
     */
    override fun goToPrivacyActivity(activity: Activity?, type: Int) {
        // Type 1 routes with source userAgreement; every other value, including 0, routes with
        // privacyPolicy. Both navigate from the AppContextHolder context, not from the passed
        // activity.
        if (type == 1) {
            val bundle = Bundle()
            bundle.putString("source", "userAgreement")
            try {
                val callback: NavigationCallback = EmptyNavigationCallback()
                ARouter.getInstance().build("/policy/main")
                    .with(bundle)
                    .navigation(
                        AppContextHolder.getInstance().context,
                        NavigationCallbackWrapper(callback)
                    )
            } catch (e: Exception) {
                // Routing failures are only printed, so the request simply does nothing.
                e.printStackTrace()
            }
        } else {
            val bundle = Bundle()
            bundle.putString("source", "privacyPolicy")
            try {
                ARouter.getInstance().build("/policy/main")
                    .with(bundle)
                    .navigation(
                        AppContextHolder.getInstance().context,
                        NavigationCallbackWrapper(null)
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun goToWeb(context: Context?, mUrl: String?) {

        // 需要判断 mUrl 是否为 null
        if (mUrl != null) {
            // A fixed app name, spelling, channel and product id describe this app to the web
            // page; the title is left null.
            val params = WebIntentParams()
            params.mAppName = "超凡起名"
            params.mAppSpell = "chaofanqiming"
            params.mChannel = "app_az_2089"
            params.mProductId = "2089"
            params.mUrl = mUrl
            params.mTitle = null
            val loginHandler = LoginMsgHandler.getMsgHandler()
            // userId is filled only for a logged-in user and otherwise left at its default.
            if (loginHandler.isLogin()) {
                params.userId = LoginMsgHandler.getMsgHandler().getUserId()
            }

            // A non-null but empty URL is dropped here, so nothing opens.
            if (!TextUtils.isEmpty(params.mUrl)) {
                val intent = Intent(context, WebActivity::class.java)
                // A null context also counts as non-Activity. Starting an Activity from a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("com_mmc_web_intent_params", params)

                if (context != null) {
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Logger.error(
                            "是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserActivity\" />",
                            e
                        )
                        // The fallback hands the URL to any app that handles ACTION_VIEW. This
                        // second start is outside the try, so its failure reaches the caller.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(params.mUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }
        }
    }


    /**
     * Opens NameLoginActivity with LoginFragment as the hosted fragment class.
     */
    override fun goOldLogin(context: Context?) {
        NameLoginActivity.start(
            context,
            LoginFragment::class.java
        )
    }
}
