/*
 * Singleton that downloads the update apk, shows the update dialog and launches the system
 * installer, using the fields ApkPrepareTask copies in. guideType picks the flow. Type 1 downloads
 * first and then prompts, type 2 is a forced update with a progress dialog and no close icon, and
 * type 0 prompts first and then downloads with a toast. The dialog's close button keeps
 * per-version close counts that UpdateCallback reads for silent checks.
 */
package app.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.AppUtils;

import androidx.core.content.FileProvider;

import app.pay2.PayManager;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import oms.mmc.version.update.R;

public class UpdateManager {

    public static UpdateManager instance;
    public ProgressDialog progressDialog;
    public UpdateDialog dialog;

    public boolean downloading;
    public int guideType = 0;
    public int isMyself = 1;
    public String downloadUrl = "";
    public String content = "";
    public String titleText = "";
    public String apkName = "";
    public String versionName = "";
    /**
     * When true, the dialog uses the update_lijianzhuang label and the confirm button installs the
     * file already on disk.
     */
    public boolean apkValid = false;

    /**
     * Keeps apks in a lapkl folder under the app-specific external files directory, creating it
     * when absent.
     */
    public String getDownloadDir(Context context) {
        File file = new File(context.getExternalFilesDir(null), "lapkl");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
    
    /**
     * Downloads downloadUrl into that folder as apkName; both fields must already have been set by
     * ApkPrepareTask.
     */
    public void downloadApk(final Context context) {
        final String dir = getDownloadDir(context);
        ((GetRequest) new GetRequest(downloadUrl).tag(this)).execute(new FileCallback(dir, apkName) {
            @Override
            public void downloadProgress(Progress progress) {

                // fraction runs from 0 to 1, so 0.42 becomes 42, and only guide type 2 has a
                // progress bar to update.
                int progrs = (int) (progress.fraction * 100f);
                switch (guideType) {
                    case 0:
                    case 1:
                        break;
                    case 2:
                        progressDialog.setProgress(progrs);
                        break;
                    default:
                }
            }

            @Override
            public void onSuccess(Response<File> response) {
                if (PayManager.isContextInvalid(context)) return;
                MobclickAgent.onEvent(context, "mmc_update_version", "下载apk成功");
                switch (guideType) {
                    case 0:
                        // Guide type 0 showed the dialog before downloading, so the file goes
                        // straight to the installer.
                        installApk(UpdateManager.this, (Activity) context, new File(dir, apkName));
                        break;
                    case 2:
                        progressDialog.setMessage(context.getString(R.string.update_xiazaiwancheng));
                        installApk(UpdateManager.this, (Activity) context, new File(dir, apkName));
                        break;
                    // Guide type 1 downloaded in the background; the dialog appears now and its
                    // confirm button installs.
                    case 1:
                        showUpdateDialog(context);
                        break;

                }

                downloading = false;
            }

            @Override
            public void onError(Response<File> response) {
                if (PayManager.isContextInvalid(context)) return;
                MobclickAgent.onEvent(context, "mmc_update_version", "下载apk失败");
                downloading = false;
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
            }
        });
    }
    
    /**
     * Builds and shows the update dialog from the current fields; context must be an Activity
     * because the dialog and installApk cast it.
     */
    public void showUpdateDialog(final Context context) {
    	if (PayManager.isContextInvalid(context)) return;
        final String dir = getDownloadDir(context);
        MobclickAgent.onEvent(context, "mmc_update_version", "弹出更新对话框");

        // Saves today's date as yyyy-MM-dd under SP_DATE for every guide type except the forced
        // type 2.
        if (guideType != 2) {
            AppUtils.saveUpdateData(context, "SP_DATE", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }

        // update_lijianzhuang is chosen when the apk is already present (type 1 or apkValid) or
        // the update targets another package, and update_lijigengxin otherwise.
        String left = guideType == 1 | apkValid | isMyself == 0 ? context.getString(R.string.update_lijianzhuang) : context.getString
                (R.string.update_lijigengxin);
        boolean force = guideType == 2;
        UpdateDialog dialog = new UpdateDialog(context, null);
        dialog.title = titleText;
        dialog.confirmText = left;

        UpdateConfig.getInstance();
        dialog.closeImageRes = 0;
        UpdateConfig.getInstance();
        dialog.backgroundRes = 0;
        UpdateConfig.getInstance();
        dialog.textColor = 0;

        dialog.message = content;
        // UpdateDialog treats forceUpdate true as closable, so the forced type 2 passes false: the
        // close icon is hidden and back exits the process.
        dialog.forceUpdate = !force;
        //点击更新
        dialog.confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateManager.this.dialog.dismiss();
                MobclickAgent.onEvent(context, "mmc_update_version", "点击更新");
                // Guide type 1 or a valid apk means the file is already on disk, so it is
                // installed without downloading.
                if (guideType == 1 | apkValid) {
                    installApk(UpdateManager.this, (Activity) context, new File(dir, apkName));
                } else {
                    if (guideType == 2) {
                        // The progress dialog cannot be cancelled; its one button exits the app
                        // through ExitOnClickListener, and downloadProgress fills the bar.
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setMax(100);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage(context.getString(R.string.update_zhengzaixiazai));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, context.getString(R.string.update_quxiao), new ExitOnClickListener(UpdateManager.this));

                        progressDialog.show();
                    } else {
                    	Toast.makeText(context, context.getString(R.string.update_zhengzaixiazai), 1).show();
                    }
                    downloadApk(context);
                }
            }
        };
        dialog.closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateManager.this.dialog.dismiss();

                // Closing again for the same version increments SP_CLOSE_TIME, while a new version
                // resets it to 1 and is stored in SP_VERSION. Example: closes for 2.0, 2.0 and
                // then 2.1 leave count 1 and version 2.1.
                int count = (int) AppUtils.readUpdateData(context, "SP_CLOSE_TIME", 0);
                String lastVersionName = (String) AppUtils.readUpdateData(context, "SP_VERSION", "");

                boolean sure = lastVersionName.equals(versionName);
                if (sure) {
                    count++;
                    AppUtils.saveUpdateData(context, "SP_CLOSE_TIME", count);
                } else {
                    count = 1;
                    AppUtils.saveUpdateData(context, "SP_CLOSE_TIME", count);
                    AppUtils.saveUpdateData(context, "SP_VERSION", versionName);
                }
            }
        };
        // Back does not dismiss the dialog, and the field is set because both listeners dismiss
        // UpdateManager.this.dialog, not the local.
        dialog.setCancelable(false);
        this.dialog = dialog;
        dialog.show();
    }
    /**
     * Opens the system package installer for the file; any failure is logged, not thrown.
     */
    public static void installApk(UpdateManager manager, Activity activity, File file) {
		try {
            Intent intent = new Intent("android.intent.action.VIEW");
			if (Build.VERSION.SDK_INT < 24) {
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			}
			else {
				Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
				intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
            // NEW_TASK starts the installer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

        } catch (Exception ex) {
            Log.e("UpdateManager", "install apk failed: " + file, ex);
        }

    }

    /**
     * Created on the first call and shared with ApkPrepareTask and InstallPromptTask.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }
}
