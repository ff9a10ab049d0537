/*
 * Sets up the app process at startup. After the superclass onCreate, it configures and starts the
 * SDK, then hooks up payment callbacks, login, channel tracking and the web JS config, in that
 * order. It then sets the pull-to-refresh texts and the default header and footer factories, and
 * reports startup statistics last. The nested refresh creators and the pay handler are registered
 * into global library state, so they apply to every refresh layout and payment flow created
 * afterwards that relies on those defaults.
 */
package oms.mmc.chaofangqiming

import android.content.Context
import androidx.core.content.ContextCompat
import com.channel.stats.ChannelTracker
import com.linghit.pay.IPayEventHandle
import com.mmc.linghit.login.core.LoginMsgHandler
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sdk.core.SdkConfig
import com.sdk.core.SdkManager
import app.pay2.PayManager
import com.tools.util.ImageUtils
import common.lib.browser.web.js.WebJsControl
import app.di.AppInfoProvider
import app.stats.AppContextHolder
import monitor.startup.StartupReporter
import dagger.hilt.android.HiltAndroidApp
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_login.LoginModuleManager

@HiltAndroidApp
class NameApplication : Hilt_NameApplication() {

    override fun onCreate() {
        // Calling the superclass first keeps the generated Hilt setup ahead of the app's own
        // initialisation.
        super.onCreate()

        // The SDK block runs first, then the refresh styles, and statistics last, so startup is
        // reported only after the other setup has finished.
        initSdk2()
        initRefreshStyles()

        initStatistics()
    }

    fun initStatistics() {
        AppContextHolder.getInstance().init(this, "YOUR_APP_ID", "超凡起名")
        StartupReporter.getInstance().reportStartup()
    }

    fun initSdk2() {
        // 配置 sdk
        val sdk = SdkConfig()
        // Every setting is placed on the config object and handed to SdkManager before init is
        // called, so init sees the full configuration.
        sdk.setAppId("YOUR_APP_ID")
        sdk.setDebug(false)
        sdk.setAppKey("YOUR_APP_KEY")
        sdk.setAppSecret("YOUR_APP_SECRET")
        sdk.setChannel("android_chaofan_qiming") // 渠道号
        sdk.setPayChannel("418") // 支付渠道
        SdkManager.getInstance().setConfig(sdk)

        SdkManager.getInstance().init(this)


        // These integrations start only after SdkManager.init has returned, and none of them is
        // reached if init throws.
        initPayEvents()
        initLogin()

        initChannelStats()

        initWebJs()
    }

    fun initChannelStats() {
        ChannelTracker.getInstance().syncChannel("android_chaofan_qiming", "YOUR_APP_ID")
    }


    fun initLogin() {
        LoginModuleManager.instance.initLogin(this)
    }

    fun initPayEvents() {
        // Registers PayEventHandler as the receiver of the pay module's VIP-click and feedback
        // callbacks.
        PayManager.setPayConfig(false,
            "oms.mmc.chaofangqiming",
            "YOUR_PAY_APP_SECRET",
            PayEventHandler())
    }

    class PayEventHandler : IPayEventHandle {
        /**
         * A VIP click does nothing; only the feedback callback has behaviour.
         */
        override fun onHandleVipClick(context: Context) {}
        override fun onHandleFeedBack(context: Context) {
            val msgHandler = LoginMsgHandler.getMsgHandler()
            // Opens feedback with the login module's click handler and a fixed numeric id.
            ImageUtils.openFeedback(context, msgHandler.clickHandler, 2892522L)
        }
    }

    fun initWebJs() {
        WebJsControl.getInstance().setConfig(AppInfoProvider())
    }

    fun initRefreshStyles() {
        // These are static fields, so the strings apply to every ClassicsHeader and ClassicsFooter
        // created after this call. Layouts built before it keep the library's defaults.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.common_refresh_pulling)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.common_refresh_refreshing)
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.common_refresh_loading)
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.common_refresh_release)
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.common_refresh_finish)
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.common_refresh_fail)
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.common_refresh_lasttime)

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.common_loadmore_pulling)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.common_loadmore_refreshing)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.common_loadmore_loading)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.common_loadmore_release)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.common_loadmore_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.common_loadmore_fail)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.common_loadmore_nomore)

        // Registering the creators globally makes each SmartRefreshLayout that has no header or
        // footer of its own use the factories below.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderCreator)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterCreator)
    }

    object RefreshHeaderCreator : DefaultRefreshHeaderCreator {
        override fun createRefreshHeader(context: Context, layout: RefreshLayout?): RefreshHeader {
            // The passed context is ignored and the header is built from the application context
            // instead. This needs BaseApplication.mContext to be set already, and it means
            // activity themes do not affect the header. The accent is the base gray text colour.
            val header = ClassicsHeader(BaseApplication.getAppContext(), null)
            header.setAccentColor(ContextCompat.getColor(header.context, R.color.base_main_text_color_gray))
            return header
        }
    }

    object RefreshFooterCreator : DefaultRefreshFooterCreator {
        override fun createRefreshFooter(context: Context, layout: RefreshLayout?): RefreshFooter {
            // Mirrors the header factory for the load-more footer, with the same application
            // context and accent colour.
            val header = ClassicsFooter(BaseApplication.getAppContext(), null)
            header.setAccentColor(ContextCompat.getColor(header.context, R.color.base_main_text_color_gray))
            return header
        }
    }
}
