/*
 * Lazily created singleton that holds the update settings and the fields parsed from the latest
 * version reply, and starts background preparation of the apk. startDownload keeps guide type 1
 * only on Wi-Fi, names the file from the title and version, and runs an ApkPrepareTask on a new
 * thread.
 */
package app.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UpdateConfig {

    public static UpdateConfig instance;
    public ProgressDialog progressDialog;

    //静默检测时关闭次数上限
    public int checkInterval = 3;
    public boolean silentMode = false;
    public boolean isForceCheck = false;

    public int guideType = 0;
    public int isMyself = 1;
    public String appUrl = "";
    public String appContent = "";
    public String appTitle = "";
    public String appVersion = "";
    public String appBundle = "";

    public static UpdateConfig getInstance() {
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }

    public final void startDownload(final Context context, final boolean silent) {
        if (guideType == 1) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // With no active network the check counts as not Wi-Fi, so the pre-download guide type
            // 1 becomes 0.
            boolean isWifi = activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
            if (isWifi) {
                guideType = 1;
            } else {
                guideType = 0;
            }
        }
        final UpdateManager manager = UpdateManager.getInstance();
        final String dir = manager.getDownloadDir(context);
        // Example: title "App" and version "2.1" give "App2.1.apk", the name both the integrity
        // check and the download use.
        final String apkPath = appTitle + appVersion + ".apk";
        new Thread(new ApkPrepareTask(this, apkPath, dir, context, silent)).start();
    }
}
