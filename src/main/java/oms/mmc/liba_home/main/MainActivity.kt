/*
 * Hosts the home screen's two bottom tabs and, on creation, starts the app's background work: a
 * delayed update check, online parameters, launch images, push-token and order reports, a debug
 * device check, a privacy dialog for one channel and an LTV product request. Login and logout
 * broadcasts reach it through MainLoginStatusObserver, which calls loginSuccess and logout. Those
 * handlers refresh the mine tab, report or bind the installation ID, resync free-use counts
 * through the view model and store a user center ID. Tab fragments are created by tag in
 * getFragmentByTag and later found again by the same tag strings, so both places must use
 * identical tags.
 */
package oms.mmc.liba_home.main

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.util.getDeviceId
import app.util.getUpdateData
import app.util.getVersionName
import app.binding.args.MultiTypeAdapter as BindingConfig
import app.home.callback.EmptyOnlineDataCallback
import app.home.callback.EmptyPayCallback
import app.home.callback.LtvIdCallback as MainLtvCallback
import app.home.callback.PayResultCallback
import app.home.privacy.PrivacyPolicyDialog
import app.ui.DeviceAddCheckCallback
import app.ui.LtvIdCallback as LtvProductCallback
import app.ui.VisitorIdCallback
import base.app.tools.ChannelUtils
import base.app.tools.OnlineDataCallback
import app.update.CheckUpdateTask
import app.update.UpdateConfig
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.PostRequest
import com.mmc.core.share.MMCLaunchImageTools
import com.mmc.linghit.login.core.LoginMsgHandler
import com.umeng.message.PushAgent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.Logger
import infra.sdk.app.AppSdk
import infra.sdk.app.LaunchImageCallback
import pay.api.OrderApi
import infra.sdk.pay.request.ReportOrderIdCallback
import infra.sdk.pay.request.UnbindCountIdCallback
import infra.user.account.core.request.OrderCallback
import infra.user.account.core.request.PushCollectCallback
import infra.user.center.core.id.UserCenterId
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_home.R
import oms.mmc.liba_home.mine.MainTabMineFragment
import oms.mmc.liba_home.name.MainTabNameFragment
import oms.mmc.liba_home.view.HomeBottomTabLayout
import oms.mmc.tools.OnlineData
import oms.mmc.util.LtvUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Hilt generates the Hilt_MainActivity base class, and the annotation requires this activity to
 * extend it so injection can take place.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), HomeBottomTabLayout.HomeBottomTabLayoutCallback {

    /**
     * viewModels() scopes one instance to this activity, so data binding, onCreate and the login
     * and logout handlers all share it.
     */
    private val mViewModel: MainViewModel by viewModels()

    /**
     * Holds the time of the previous back press in milliseconds; starting at 0 puts the first
     * press outside the 2-second window.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Becomes true when the privacy policy dialog is shown and goes back to false in that dialog's
     * dismiss listener.
     */
    var isDialogShowing = false
    /**
     * Finds the mine tab under the same tag that getFragmentByTag checks; the result is null until
     * a fragment has been added under that tag.
     */
    private val mineFragment: MainTabMineFragment?
        get() {
            // 获取 HomeBottomTabLayout
            val homeBottomTabLayout = findViewById<HomeBottomTabLayout>(R.id.Main_bottomLayout)
            // 通过 FragmentManager 获取 MainTabMineFragment
            val fragmentManager = homeBottomTabLayout?.fragmentManager
            return fragmentManager?.findFragmentByTag("home_fragment_tag_mine") as MainTabMineFragment?
        }

    /**
     * Finds the name tab under its tag; the result is null until that tab's fragment exists, and
     * callers skip their work in that case.
     */
    private val nameFragment: MainTabNameFragment?
        get() {
            // 获取 HomeBottomTabLayout
            val homeBottomTabLayout = findViewById<HomeBottomTabLayout>(R.id.Main_bottomLayout)
            // 通过 FragmentManager 获取 MainTabNameFragment
            val fragmentManager = homeBottomTabLayout?.fragmentManager
            return fragmentManager?.findFragmentByTag("home_fragment_tag_name") as MainTabNameFragment?
        }

    /**
     * Any tag other than the name tab's yields a new mine fragment, so an unrecognised tag still
     * produces a fragment instead of failing.
     */
    override fun getFragmentByTag(str: String): Fragment {
        return if ("home_fragment_tag_name" == str) {
            MainTabNameFragment()
        } else MainTabMineFragment()
    }

    override fun onClickChangeTab(i: Int, str: String) {}
    override fun getLayoutId(): Int {
        return R.layout.home_activity_main
    }

    override fun createBindingParams(): BindingConfig {
        return BindingConfig(mViewModel)
    }

    /**
     * 重写系统返回键点击事件
     */
    override fun onBackPressed() { //按一遍返回键提示退出，按两遍退出
        // Example: presses at t=0 and t=1500 ms exit on the second press; presses at t=0 and
        // t=2500 ms only show the tip again, because the gap is over 2000 ms.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            dataHolder.showToast(R.string.home_exit_tip)
        } else {
            super.onBackPressed()
        }
        // Updated on every press, including one that only shows the tip, so each tip press starts
        // a new 2-second window.
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback has to be set before selectTab(0), because this activity is the one that
        // supplies fragments for tab tags.
        findViewById<HomeBottomTabLayout>(R.id.Main_bottomLayout).setHomeBottomTabLayoutCallback(this)
        findViewById<HomeBottomTabLayout>(R.id.Main_bottomLayout).selectTab(0)
        val appSdk = AppSdk.getInstance()
        val onlineDataCallback = EmptyOnlineDataCallback
        val config = appSdk.config
        // Without an SDK config, the update, online-parameter, launch-image, push, order and
        // device steps are skipped and only a long toast appears; everything after this if/else
        // still runs.
        if (config == null) {
            Toast.makeText(this, "\u8bf7\u8bbe\u7f6e\u5e94\u7528\u53c2\u6570", Toast.LENGTH_LONG).show()
        } else {
            // 每天首次进入或强制检查时，随机延迟 1~5 秒检查更新
            val updateManager = UpdateConfig.getInstance()
            val appId = config.appId
            val autoUpdate = config.autoUpdate
            // Runs when the stored SP_DATE differs from today's yyyy-MM-dd string, for example
            // when yesterday's date or nothing has been stored, or when a forced check is
            // requested.
            if (getUpdateData(this, "SP_DATE", "") != SimpleDateFormat("yyyy-MM-dd").format(Date()) || updateManager.isForceCheck) {
                // Math.random() lies in [0,1), so multiplying by 5 and truncating gives 0..4, and
                // adding 1 gives 1..5 seconds; for example, 0.73 gives 3 + 1 = 4, and the task is
                // posted 4000 ms later.
                val delaySeconds = (Math.random() * 5.0).toInt() + 1
                // Handler() with no argument binds to the looper of the current thread, which is
                // the main thread inside onCreate.
                Handler().postDelayed(CheckUpdateTask(updateManager, this, appId, autoUpdate), (delaySeconds * 1000).toLong())
            }

            // 在线参数
            val onlineData = OnlineData.getInstance()
            onlineData.callback = onlineDataCallback
            val onlineDataUrl = "https://params.service.example/app/parameter?appid=" + config.appId
            if (Logger.debug) {
                Logger.getInstance().log(onlineDataUrl)
            }
            // The isRequested flag limits the fetch to once while the OnlineData instance keeps it
            // set; in debug mode every onCreate requests again.
            if (!onlineData.isRequested || Logger.debug) {
                onlineData.isRequested = true
                // The response is cached under its own URL for 7,200,000 ms (2 hours);
                // IF_NONE_CACHE_REQUEST serves the cached copy when one exists and uses the
                // network only otherwise.
                GetRequest<String>(onlineDataUrl)
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheTime(7200000L)
                    .cacheKey(onlineDataUrl)
                    .execute(OnlineDataCallback(onlineData, this))
            }

            // 启动图
            if (appSdk.isLaunchImageEnabled) {
                // The launch image for argument 1 is loaded and shown right away, while the one
                // for argument 2 is only loaded, with its result going to LaunchImageCallback.
                val tools = MMCLaunchImageTools.getInstance()
                tools.loadLaunchImage(this, 1, false, null)
                tools.showLaunchImage(this, 1, null)
                tools.loadLaunchImage(this, 2, false, LaunchImageCallback(appSdk, tools, this))
            }

            // 上报推送 token
            val pushCollectCallback = PushCollectCallback()
            val pushUrl = OrderApi.apiUrl("/auth/push/collect")
            val pushRequest = PostRequest<String>(pushUrl)
            // The HMAC headers are built from the host, the method and the same path as the URL
            // above; changing one path without the other signs a different path.
            pushRequest.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), pushRequest.method.toString(), "/auth/push/collect"))
            val registrationId = PushAgent.getInstance(this).registrationId
            val pushToken = LoginMsgHandler.getMsgHandler().token
            // The request is always built but is only sent when both the login token and the push
            // registration ID are non-empty; otherwise it is dropped.
            if (!TextUtils.isEmpty(pushToken) && !TextUtils.isEmpty(registrationId)) {
                pushRequest.headers("access_token", pushToken)
                pushRequest.cacheMode(CacheMode.VALID_FOR_TODAY)
                pushRequest.params("push_type", "umeng")
                pushRequest.params("token", registrationId)
                pushRequest.params("device_name", Build.MODEL)
                pushRequest.cacheTime(2L)
                pushRequest.execute(pushCollectCallback)
            }

            // 订单接口
            val orderCallback = OrderCallback()
            val orderUrl = OrderApi.apiUrl("/auth/order")
            val orderRequest = PostRequest<String>(orderUrl)
            orderRequest.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), orderRequest.method.toString(), "/auth/order"))
            val orderToken = LoginMsgHandler.getMsgHandler().token
            // Only sent for a logged-in user, that is, when the login token is non-empty.
            if (!TextUtils.isEmpty(orderToken)) {
                orderRequest.headers("access_token", orderToken)
                orderRequest.cacheMode(CacheMode.VALID_FOR_TODAY)
                orderRequest.cacheTime(2L)
                orderRequest.execute(orderCallback)
            }

            // 调试模式下登记设备
            if (Logger.debug) {
                // Registration is skipped once the device preferences hold isAdd = true;
                // DeviceAddCheckCallback receives those preferences.
                val sharedPreferences = getSharedPreferences("device", Context.MODE_PRIVATE)
                if (!sharedPreferences.getBoolean("isAdd", false)) {
                    GetRequest<String>("https://check.service.example/api/check")
                        .params("device", getDeviceId(this))
                        .execute(DeviceAddCheckCallback(this, sharedPreferences))
                }
            }
        }

        // 初始化 MainLoginStatusObserver 并将其添加到 Lifecycle 中
        val observer = MainLoginStatusObserver(
            activity = this,
            loginSuccessAction = ::loginSuccess,
            logoutAction = ::logout
        )

        // 将 observer 添加到 Lifecycle 中
        lifecycle.addObserver(observer)

        // 请求免费次数数据
        mViewModel.resetUnlockAndSync()
        // Runs whether or not the SDK config exists, directly after the unlock state is reset.
        mViewModel.getFreeFunctionRemainCount()


        // Stays null when the app context or package manager is missing, when there is no
        // alc_channel entry or when the lookup throws; in all of these cases the privacy dialog
        // below is skipped.
        var channel: String? = null
        val appContext       = BaseApplication.getAppContext()

        if (appContext != null) {
            try {
                if (appContext.packageManager != null) {
                    val appInfo =
                        appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                    // metaData is null when the manifest declares no metadata; the exception that
                    // follows is caught below and leaves channel null.
                    appInfo.metaData.getString("alc_channel").also { channel = it }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only the qq channel sees the privacy dialog, and only until isAgreedPrivacyPolicy is
        // stored as true.
        if ("qq" == channel) {
            val isAgreedPrivacyPolicy =
                getUpdateData(BaseApplication.getAppContext(), "isAgreedPrivacyPolicy", false) as Boolean
            if (!isAgreedPrivacyPolicy) {
                //未同意时弹隐私政策协议
                val privacyPolicyDialog = PrivacyPolicyDialog()
                //Dialog被关闭的回调
                privacyPolicyDialog.dismissListener = DialogInterface.OnDismissListener {
                    // A guide that the name tab queued while the dialog was open is shown now, and
                    // its flag is cleared so it appears only once.
                    isDialogShowing = false
                    val fragment = nameFragment
                    if (fragment != null && fragment.guidePending) {
                        // 对话框关闭后显示归档引导提示
                        fragment.showGuideArchiveDialog()
                        // 重置标记
                        fragment.guidePending = false
                    }
                }
                privacyPolicyDialog.show(
                    this@MainActivity.getSupportFragmentManager(),
                    PrivacyPolicyDialog::class.java.simpleName
                )
                // Set after show() so the flag is true while the dialog is visible; the dismiss
                // listener above resets it.
                isDialogShowing = true
            }
        }

        //ltv产品信息
        val ltvUtil = LtvUtil.getInstance()
        // The LTV product request runs on every creation, outside the SDK config check.
        val ltvCallback = MainLtvCallback(this)
        val productUrl = OrderApi.apiUrl("/order_app/ltv/product")
        val productRequest = GetRequest<String>(productUrl)
        productRequest.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), productRequest.method.toString(), "/order_app/ltv/product"))
        productRequest.headers(OrderApi.buildAppHeaders(this))
        productRequest.cacheTime(3600000L)
        // The cache key is the JSON of the app headers, so any change in those headers misses the
        // cached entry; a cached response lasts 3,600,000 ms (1 hour).
        productRequest.cacheKey(OrderApi.buildAppHeaders(this).toJSONString())
        productRequest.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
        productRequest.execute(LtvProductCallback(ltvUtil, this, ltvCallback))
    }

    /**
     * The user center id is initialised with the visitor user id, which is also stored under
     * "user_center_id".
     */
    object UserIdCallback : LtvUtil.Callback{
        /**
         * With a null userId the center ID is initialised with an empty string, while putString
         * with null removes user_center_id from the preferences.
         */
        override fun onFinish(userId: String?) {
            UserCenterId.getInstance().onUserCenterIdInit(userId ?: "")
            UserCenterId.getInstance().sharedPreferences.edit().putString("user_center_id", userId).apply()
        }

    }


    override fun useDataBinding(): Boolean {
        return true
    }

    /**
     * Stores the logged-in user's ID in UserCenterId, both in memory and in its preferences under
     * user_center_id, just as UserIdCallback does for a visitor.
     */
    fun saveUserCenterId() {
        val handler = LoginMsgHandler.getMsgHandler()
        val user_center_id = handler.userId
        UserCenterId.getInstance().onUserCenterIdInit(user_center_id)
        UserCenterId.getInstance().sharedPreferences.edit().putString("user_center_id", user_center_id).apply()
    }

    /**
     * Report visitor
     */
    fun reportVisitor() {
        //ltv
        val ltvUtil = LtvUtil.getInstance()
        val callback = UserIdCallback
        // Nothing is reported without an LTV product ID; the ID is read a second time for the
        // product_id parameter.
        if (!TextUtils.isEmpty(ltvUtil.getProductId(this))) {
            // 游客登录上报
            val url = OrderApi.apiUrl("/auth/user/visitor/report")
            val request = PostRequest<String>(url)
            request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.method.toString(), "/auth/user/visitor/report"))

            request.params("product_id", ltvUtil.getProductId(this))
            request.params("unique_id", getDeviceId(this))
            request.params("platform", "device")
            request.params("app_version", getVersionName(this))
            request.params("channel", ChannelUtils.getChannel(this))
            // UserIdCallback is passed to VisitorIdCallback as the LtvUtil.Callback that stores a
            // user ID as the user center ID.
            request.execute(VisitorIdCallback(ltvUtil, this, callback))
        }
    }

    /**
     * 登录成功回调
     *
     */
    private fun loginSuccess() {
        // 更新我的页面
        mineFragment?.apply {
            // Skipped when the mine tab has not been created.
            mineViewModel.loginState.setValue(true)
            updateUserInfo()
        }

        //订单报到
        val userId = LoginMsgHandler.getMsgHandler().userId
        val reportTag = MainViewModel::class.java.simpleName
        // The stored installation ID counts only if it was saved under the running version name; a
        // different stored version gives null, and that forces a new registration.
        val reportInstalledId =
            if ((getUpdateData(this, "linghit_pay_version_id", "") as String) == getVersionName(this)) {
                getUpdateData(this, "linghit_pay_installed_id", "") as String
            } else {
                null
            }
        // With a usable ID the account is bound at once; otherwise registerInstallation runs
        // first, with ReportOrderIdCallback holding the tag and the user ID.
        if (!TextUtils.isEmpty(reportInstalledId)) {
            OrderApi.bindAccount(this, reportTag, reportInstalledId, userId, EmptyPayCallback)
        } else {
            // 本地没有当前版本的安装ID时先获取再报到
            OrderApi.registerInstallation(this, reportTag, ReportOrderIdCallback(EmptyPayCallback, this, reportTag, userId))
        }

        //免费次数更新与同步
        val unbindTag = MainViewModel::class.java.simpleName
        // Inside apply, mViewModel refers to the fragment's member if the fragment declares one
        // and otherwise to this activity's view model; the refresh is skipped when the name tab
        // does not exist.
        val payResultCallback = PayResultCallback(mViewModel) {
            // 请求姓名分析免费数据
            nameFragment?.apply {
                mViewModel.getFreeFunctionRemainCount()
            }
        }
        // Repeats the version check from reportInstalledId, this time for the unbind-count
        // request.
        val unbindInstalledId =
            if ((getUpdateData(this, "linghit_pay_version_id", "") as String) == getVersionName(this)) {
                getUpdateData(this, "linghit_pay_installed_id", "") as String
            } else {
                null
            }
        if (!TextUtils.isEmpty(unbindInstalledId)) {
            OrderApi.getUnbindCount(this, unbindTag, unbindInstalledId, payResultCallback)
        } else {
            OrderApi.registerInstallation(this, unbindTag, UnbindCountIdCallback(payResultCallback, this, unbindTag))
        }

        // 请求免费次数数据
        mViewModel.getFreeFunctionRemainCount()
        //保存用户中心ID
        saveUserCenterId()
    }

    /**
     * 处理用户注销
     *
     */
    private fun logout() {
        // Puts the mine tab into its logged-out state, but only if the tab exists.
        mineFragment?.apply {
            mineViewModel.loginState.setValue(false)
            mineViewModel.nickName.setValue(getString(R.string.home_mine_login_no_login))
            mineViewModel.avatarUrl.setValue(null)
        }

        // Clears the unlock state before refreshing the free counts, in the same order onCreate
        // uses.
        mViewModel.resetUnlockAndSync()
        //免费次数更新与同步
        mViewModel.getFreeFunctionRemainCount()
        //请求姓名分析免费次数更新与同步
        nameFragment?.apply {
            mViewModel.getFreeFunctionRemainCount()
        }

        //ltv
        reportVisitor()
    }

}
