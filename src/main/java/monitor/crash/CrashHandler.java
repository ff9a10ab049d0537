/*
 * Replaces the default uncaught-exception handler. On a crash it reports the throwable through
 * ReportSender, unless the same message was already reported in the same clock hour. It then opens
 * UploadErrorActivity with the throwable and passes the crash to the handler installed before it.
 * context must be set after construction, or nothing is reported or shown.
 */
package monitor.crash;

import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.AppUtils;

import app.stats.ReportSender;

import oms.mmc.performance.crash.UploadErrorActivity;

import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
  public Context context;
  public Thread.UncaughtExceptionHandler defaultHandler;
  public static CrashHandler instance;

  public CrashHandler() {
    // The previous handler is captured before this one is installed, so the final delegation does
    // not call back into this handler.
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    if (e != null && context != null) {
      // The key is the date and hour followed by the message. Only the last key is stored, so two
      // crashes that alternate are each reported again.
      String key = new StringBuilder(new SimpleDateFormat("yyyy-MM-dd:HH").format(new Date()))
              .append(e.getLocalizedMessage()).toString();
      String dateST = (String) AppUtils.getUpdateData(context, "QPM_CRASH_KEY", "");
      if (!dateST.equals(key)) {
        AppUtils.saveUpdateData(context, "QPM_CRASH_KEY", key);
        JSONObject data = ReportSender.getInstance().buildBaseLog();
        try {
          JSONObject attr = new JSONObject();
          attr.put("crash_date", System.currentTimeMillis());
          // Throwable.toString gives "class: message", so the part before the first colon is the
          // class name.
          String[] name = e.toString().split(":");
          if (name.length > 0) {
            attr.put("crash_name", name[0]);
          }
          attr.put("crash_reason", e.getLocalizedMessage());
          StringBuilder st = new StringBuilder();
          // Each frame becomes Class_method(File) on its own line, without line numbers.
          for (int i = 0; i < e.getStackTrace().length; i++) {
            st.append(e.getStackTrace()[i].getClassName());
            st.append("_");
            st.append(e.getStackTrace()[i].getMethodName());
            st.append("(");
            st.append(e.getStackTrace()[i].getFileName());
            st.append(")\n");
          }
          attr.put("crash_stack", st.toString());
          data.put("log_type", "crash");
          data.put("attr", attr);
        } catch (Exception ee) {
          ee.printStackTrace();
        }
        ReportSender.getInstance().cacheLog(data);
        ReportSender.getInstance().uploadLogs();
      }
    }
    if (context != null) {
      Intent intent = new Intent(context, UploadErrorActivity.class);
      intent.putExtra("data", e);
      // NEW_TASK is needed because context need not be an Activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
    // Called last, so the report and the activity launch happen first.
    defaultHandler.uncaughtException(t, e);
  }
}
