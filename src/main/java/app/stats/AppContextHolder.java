/*
 * Holds the application context and app and device descriptors, which ReportSender.buildBaseLog
 * reads for every log. init fills these fields and, depending on an online config string, turns on
 * the crash handler and main-looper block monitoring. init must run before any log is built;
 * otherwise the logs carry the defaults "" and "none".
 */
package app.stats;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import base.app.tools.ChannelUtils;
import monitor.anr.BlockMonitorManager;
import monitor.anr.LooperMonitor;
import monitor.crash.CrashHandler;
import app.ui.Logger;
import app.util.AppUtils;

import oms.mmc.tools.OnlineData;

public class AppContextHolder {

    public Context context;

    public String appId = "";
    public String appName = "";
    public String appVersion = "";
    public String uniqueId = "";
    public String phoneOperator = "none";
    public String network = "none";
    public String channel = "";

    public static AppContextHolder instance;

    /**
     * The instance is created lazily on first call without any locking.
     */
    public static AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context, String appId, String appName) {
        this.context = context;
        this.appId = appId;
        this.appName = appName;
        appVersion = AppUtils.getVersionName(context);
        uniqueId = AppUtils.getDeviceId(context);
        TelephonyManager manager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        // With no telephony service this stores null, which replaces the "none" default.
        phoneOperator = manager != null ? manager.getNetworkOperatorName() : null;
        network = AppUtils.getNetworkTypeName(context);
        channel = ChannelUtils.getChannel(context);

        // 初始化错误上报
        String qpm = OnlineData.getInstance().getValue(context, "mmc_qpm_open", "start、net、crash");
        // The checks are plain substring tests. The default value has no "anr", so block
        // monitoring starts only when the online value contains it.
        if (qpm.contains("crash")) {
            // The class lock guards only the creation of the handler; the context is assigned
            // outside it.
            synchronized (CrashHandler.class) {
                if (CrashHandler.instance == null) {
                    CrashHandler.instance = new CrashHandler();
                }
            }
            CrashHandler.instance.context = context;
        }
        if (qpm.contains("anr")) {
            BlockMonitorManager monitorManager = BlockMonitorManager.InstanceHolder.INSTANCE;
            // The enabled check means a second init call neither replaces the monitor nor
            // reinstalls it.
            if (!monitorManager.enabled) {
                // This reads the context set at the start of init on the singleton, so it is null
                // only when a null context was passed.
                if (getInstance().context == null) {
                    Logger.warn("QPMAnrHandler", "start fail, context is null");
                } else {
                    monitorManager.context = getInstance().context;
                    if (monitorManager.monitor == null) {
                        monitorManager.monitor = new LooperMonitor();
                    }
                    monitorManager.enabled = true;
                    // 通过主线程 Looper 的消息日志监测卡顿
                    Looper.getMainLooper().setMessageLogging(monitorManager.monitor);
                }
            }
        }
    }
}
