/*
 * Runs on a background thread started by UpdateConfig.startDownload. It copies the parsed update
 * details from the config into the UpdateManager singleton and checks whether an apk with the
 * expected name already in the download directory reads as intact. It then posts an
 * InstallPromptTask to the UI thread, so the context must be an Activity.
 */
package app.update;

import android.app.Activity;
import android.content.Context;

import java.io.File;

public class ApkPrepareTask implements Runnable {

    public final UpdateConfig config;
    public final String apkPath;
    public final String downloadDir;
    public final Context context;
    public final boolean silent;

    public ApkPrepareTask(UpdateConfig updateConfig, String apkPath, String dir, Context context, boolean silent) {
        this.config = updateConfig;
        this.apkPath = apkPath;
        this.downloadDir = dir;
        this.context = context;
        this.silent = silent;
    }

    @Override
    public void run() {
        UpdateManager instance = UpdateManager.getInstance();
        instance.guideType = config.guideType;
        instance.isMyself = config.isMyself;
        instance.downloadUrl = config.appUrl;
        instance.titleText = config.appTitle;
        instance.content = config.appContent;
        instance.versionName = config.appVersion;
        instance.apkName = this.apkPath;
        // The result lets the dialog and the confirm button skip a second download.
        instance.apkValid = ApkIntegrityChecker.verifyZipEntries(downloadDir + File.separator + apkPath);
        ((Activity) this.context).runOnUiThread(new InstallPromptTask(this));
    }
}
