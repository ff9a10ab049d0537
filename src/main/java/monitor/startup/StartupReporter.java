/*
 * Reports app startup time once the main process is up. The milliseconds elapsed since startTime
 * are sent as a start log if they are at most 10 seconds and the OnlineData value "mmc_qpm_open"
 * contains "start". The reporter is a singleton.
 */
package monitor.startup;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import oms.mmc.tools.OnlineData;

import app.stats.AppContextHolder;
import app.stats.ReportSender;

public class StartupReporter {
  /**
   * Epoch milliseconds set by the caller before reportStartup. If left at zero, the elapsed time
   * exceeds 10000 and nothing is sent.
   */
  public long startTime;

  public void reportStartup() {
    if (AppContextHolder.getInstance().getContext() == null) {
      return;
    }
    String processName = getProcessName(AppContextHolder.getInstance().getContext(), android.os.Process.myPid());
    // Only the process whose name equals the package name, ignoring case, reports; all others
    // return.
    if (processName != null && processName.equalsIgnoreCase(AppContextHolder.getInstance().getContext().getPackageName())) {
      long now = System.currentTimeMillis() - startTime;
      if (now > 10000) {
        return;
      }
      // The default value includes start, so reporting stays on unless the stored value leaves it
      // out.
      String key = OnlineData.getInstance().getValue(AppContextHolder.getInstance().getContext(), "mmc_qpm_open", "start、net、crash");
      if (key.contains("start")) {
        ReportSender.getInstance().cacheLog(ReportSender.getInstance().buildStartLog(now));
        ReportSender.getInstance().uploadLogs();
      }
    }
  }

  public final String getProcessName(Context context, int pid) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
    // Returns null when the process list is unavailable or has no entry for pid.
    if (runningApps == null) {
      return null;
    }
    for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
      if (procInfo.pid == pid) {
        return procInfo.processName;
      }
    }
    return null;
  }

  private StartupReporter() {
  }

  public static StartupReporter getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static class InstanceHolder {
    public static final StartupReporter INSTANCE = new StartupReporter();
  }
}
