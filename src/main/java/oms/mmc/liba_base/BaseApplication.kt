/*
 * Base Application shared by the modules. It exposes a process-wide context through the companion
 * object and records the startup time in attachBaseContext. In onCreate it turns logging off and
 * gives WebView a per-process data directory outside the main process. It also starts ARouter,
 * MMKV and an application-scoped ViewModelStore. The ViewModelStore and the companion context can
 * be used only after onCreate has run.
 */
package oms.mmc.liba_base

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import app.ui.Logger
import monitor.startup.StartupReporter
import oms.mmc.app.MMCApplication
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

open class BaseApplication : MMCApplication(), ViewModelStoreOwner {

    private var mViewModelStore: ViewModelStore? = null

    /**
     * Throws if read before initViewModelStore runs at the end of onCreate.
     */
    override fun getViewModelStore(): ViewModelStore = mViewModelStore!!

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so that getAppContext works during the later init steps and for
        // subclasses after super.onCreate.
        mContext = this
        initLogger2()
        // On API 28+, WebView cannot share one data directory across processes. So any process
        // whose cmdline is not exactly the package name gets its own suffix, including when
        // cmdline cannot be read. For example, a process named pkg:push uses the suffix pkg:push.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            val packageName = packageName
            val processStr = getProcessStr(Process.myPid())
            if (!(!TextUtils.isEmpty(processStr) && processStr == packageName)) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        initRouter()
        initMmkv()
        initViewModelStore()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
        val reporter = StartupReporter.getInstance()
        if (base != null) {
            // 仅在主进程记录启动时间
            val processName = reporter.getProcessName(base, Process.myPid())
            // The start time is set only when the process name matches the package name, ignoring
            // case, so side processes do not overwrite it.
            if (processName != null && processName.equals(base.packageName, ignoreCase = true)) {
                reporter.startTime = System.currentTimeMillis()
            }
        }
    }

    private fun getProcessStr(process: Int): String? {
        var br: BufferedReader? = null
        var str: String? = null
        try {
            // cmdline holds the process name followed by NUL bytes. The predicate it <= ' ' trims
            // those NULs along with whitespace, so a name with a trailing NUL comes back as the
            // bare name.
            br = BufferedReader(FileReader("/proc/$process/cmdline"))
            str = br.readLine()
            if (!TextUtils.isEmpty(str)) {
                str = str!!.trim { it <= ' ' }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            try {
                br?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Null when the file cannot be opened or read.
        return str
    }

    fun initViewModelStore() {
        mViewModelStore = ViewModelStore()
    }

    fun initMmkv() {
        MMKV.initialize(this)
    }

    fun initRouter() {
        ARouter.init(this)
    }

    fun initLogger2() {
        Logger.setDebug(false)
    }

    companion object {
        /**
         * lateinit, so reading it through either getter before onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context

        @JvmStatic
        fun getAppContext(): Context = mContext

        @JvmStatic
        fun getContext(): Context = mContext
    }
}
