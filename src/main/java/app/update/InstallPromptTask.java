/*
 * Runs on the UI thread after ApkPrepareTask, closing the progress dialog unless the check was
 * silent. It then either downloads the apk or shows the update dialog.
 */
package app.update;

import java.io.File;

public class InstallPromptTask implements Runnable {

    public final ApkPrepareTask prepareTask;

    public InstallPromptTask(ApkPrepareTask apkPrepareTask) {
        this.prepareTask = apkPrepareTask;
    }

    @Override
    public void run() {

        if (!prepareTask.silent) {
            prepareTask.config.progressDialog.dismiss();
        }

        // Under guide type 1 an absent or unreadable apk is downloaded first, and downloadApk
        // shows the dialog when the file arrives.
        if (prepareTask.config.guideType == 1
                && !ApkIntegrityChecker.verifyZipEntries(prepareTask.downloadDir + File.separator + prepareTask.apkPath)) {
            UpdateManager.getInstance().downloadApk(prepareTask.context);
        } else {
            UpdateManager.getInstance().showUpdateDialog(prepareTask.context);
        }
    }
}
