/*
 * Sets up one-click login: it hands an app config to the login message handler and initialises
 * that handler, builds a login page with a custom text view, logo, number and button layout and
 * policy wording, and then passes that page config and app ID to ShanYanLogin and to
 * OneKeyLoginManager. The page config is fully built before ShanYanLogin.init receives it. The SDK
 * reports its init result through InitStatusListener. A single shared instance comes from the
 * companion object.
 */
package oms.mmc.liba_login

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.login.OneClickLoginListener
import app.login.config.LoginAppConfig
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.mmc.linghit.login.core.LoginMsgHandler
import app.util.dip2px
import app.util.getAppName
import oms.mmc.shanyan.ShanYanLogin
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig as PrivacyPageConfig

class LoginModuleManager {

    /**
     * Resources and the custom view use the passed context, while handler and SDK init receive its
     * applicationContext.
     */
    fun initLogin(application: Context) {
        val context = application.applicationContext
        // The config is assigned before init is called on the same handler.
        LoginMsgHandler.getMsgHandler().appConfig = LoginAppConfig()
        LoginMsgHandler.getMsgHandler().init(context, false)

        //自定义一个按钮
        val customCheckBox = TextView(application)
        customCheckBox.text = application.resources.getString(R.string.login_phone_login_title)
        customCheckBox.setTextColor(application.resources.getColor(R.color.login_text_gray))
        // Padding is in raw pixels, unlike the top margin, which is converted from dp.
        customCheckBox.setPadding(0, 30, 0, 30)
        customCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // RelativeLayout params are needed for addRule; the LinearLayout WRAP_CONTENT constant is
        // inherited from ViewGroup.LayoutParams, so it has the same value.
        val checkbox = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        checkbox.setMargins(0, dip2px(application, 280f), 0, 0)
        checkbox.addRule(RelativeLayout.CENTER_HORIZONTAL)
        customCheckBox.layoutParams = checkbox

        val loginPageConfig = PrivacyPageConfig.Builder().apply {
            title = ""
            statusBarEnabled = true
            navHidden = false
            pageBackground = application.resources.getDrawable(R.drawable.base_page_background)
            dialogRadius = 10

            logoDrawable = application.resources.getDrawable(R.drawable.base_icon_logo_round)
            logoWidth = 84
            logoHeight = 84
            logoTopMargin = 30
            logoHidden = false

            accentColor = application.resources.getColor(R.color.base_main_color_red)
            numberTopMargin = 160
            numberTextSize = 20

            loginButtonText = application.resources.getString(R.string.login_quick_login_title)
            loginButtonTextColor = Color.WHITE
            loginButtonBackground = application.resources.getDrawable(R.drawable.login_confirm_btn_bg)
            loginButtonTopMargin = 220
            loginButtonTextSize = 18
            loginButtonHeight = 45

            // The custom view is added to the page with OneClickLoginListener as its listener.
            addCustomView(customCheckBox, false, false, OneClickLoginListener)

            //协议区分
            val colorTxt1 = application.resources.getColor(R.color.login_text_gray)
            // Both colours come from the same resource, so highlighted policy text looks the same
            // as normal text.
            val colorTxt2 = application.resources.getColor(R.color.login_text_gray)
            policyNormalColor = colorTxt1
            policyHighlightColor = colorTxt2

            checkboxChecked = true

            val loginPolicyAgree = application.resources.getString(R.string.login_policy_agree)
            val loginPolicyAnd = application.resources.getString(R.string.login_policy_and)
            val loginPolicyUserAgreement = application.resources.getString(R.string.login_policy_user_agreement)
            val loginPolicyPrivacy = application.resources.getString(R.string.login_policy_privacy)
            // The tip string is formatted with the app's name.
            val loginUserMobileTip = application.resources.getString(R.string.login_get_phone_num_tip, getAppName(application))

            policyPrefix = loginPolicyAgree
            policyAnd = loginPolicyAnd
            policyUserAgreement = loginPolicyUserAgreement
            policyPrivacy = loginPolicyPrivacy
            policyTip = loginUserMobileTip

            autoFinish = true
        }.build()

        // Both calls receive the same app ID string, and the built page config goes to
        // ShanYanLogin first.
        ShanYanLogin.init("YOUR_SHANYAN_APP_ID", loginPageConfig)
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", InitStatusListener)
    }

    /**
     * A singleton callback passed to the SDK init, with a status code and a nullable result.
     */
    object InitStatusListener : InitListener {
        // The init result is ignored
        override fun getInitStatus(code: Int, result: String?) {
        }
    }

    companion object {
        /**
         * The first access creates the instance under a lock. Construction does no setup, so
         * initLogin still has to be called.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LoginModuleManager() }
    }
}
