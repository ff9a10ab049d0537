/*
 * Interprets the JSON reply of the version check and decides whether to start preparing an update.
 * A reply without isUpdate, or with isUpdate 0, records that no update exists. Otherwise the
 * fields go into the shared UpdateConfig, and UpdateConfig.startDownload runs unless the offered
 * version is already installed or the target package exists. Cached replies take the same path,
 * silent mode suppresses every toast, and each handler returns early once the activity is no
 * longer usable.
 */
package app.update;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.util.AppUtils;

import app.pay2.PayManager;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import oms.mmc.version.update.R;

import org.json.JSONObject;

public class UpdateCallback extends StringCallback {

    public final Activity activity;
    public final boolean manual;
    public final boolean silent;
    public final UpdateConfig config;

    public UpdateCallback(UpdateConfig updateConfig, Activity context, boolean manual, boolean silent) {
        this.config = updateConfig;
        this.activity = context;
        this.manual = manual;
        this.silent = silent;
    }

    /**
     * Routing the cached body to onSuccess makes a cached reply behave exactly like a fresh one.
     */
    @Override
    public void onCacheSuccess(Response<String> response) {
        onSuccess(response);
    }

    @Override
    public void onError(Response<String> response) {
        if (PayManager.isContextInvalid(activity)) return;
        if (!silent) {
            Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), 1).show();
        }
    }

    /**
     * config.progressDialog is only touched when the check is not silent.
     */
    @Override
    public void onFinish() {
        if (PayManager.isContextInvalid(activity)) return;
        if (!silent) {
            config.progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (PayManager.isContextInvalid(activity)) return;
        UpdateConfig config = this.config;
        Activity activity = this.activity;
        boolean manual = this.manual;
        boolean silent = this.silent;
        String body = response.body();
        try {
            JSONObject object = new JSONObject(body);
            if (object.has("isUpdate")) {
                // Stores false under SP_HAVE_UPDARE and, for a visible check, tells the user the
                // app is current.
                if (object.getInt("isUpdate") == 0) {
                    AppUtils.saveUpdateData(activity, "SP_HAVE_UPDARE", Boolean.FALSE);
                    if (!silent) {
                        Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), 1).show();
                    }
                } else {
                    AppUtils.saveUpdateData(activity, "SP_HAVE_UPDARE", Boolean.TRUE);
                    // Each getInt or getString throws when its key is missing, and the catch at
                    // the end then shows the same toast as for no update.
                    config.isMyself = object.getInt("isMyself");
                    config.guideType = object.getInt("guideType");
                    config.appVersion = object.getString("appVerion");
                    config.appTitle = object.getString("appTitle");
                    config.appContent = object.getString("appContent");
                    config.appUrl = object.getString("appUrl");
                    config.appBundle = object.getString("appBundle");
                    // A visible or manual check turns guide type 1 into 0, so the dialog comes
                    // first instead of a background download. Example: silent true and manual
                    // false keep type 1, while manual true makes it 0.
                    if ((!silent | manual) && config.guideType == 1) {
                        config.guideType = 0;
                    }
                    // Equal version strings mean nothing is offered.
                    if (config.appVersion.equals(AppUtils.getVersionName(activity))) {
                        if (!silent) {
                            Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), 1).show();
                        }
                    } else {
                        // When isMyself is 0 the update is the package named by appBundle.
                        // getPackageInfo throws if that package is absent, and the catch treats
                        // this as not installed.
                        if (config.isMyself == 0) {
                            // skip when the target package is already installed
                            String bundle = config.appBundle;
                            PackageManager packageManager = activity.getPackageManager();
                            boolean installed;
                            try {
                                packageManager.getPackageInfo(bundle, 1);
                                installed = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                                installed = false;
                            }
                            if (installed) {
                                if (!silent) {
                                    Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), 1).show();
                                }
                                return;
                            }
                        }
                        // SP_CLOSE_TIME is written by UpdateManager's close button and counts
                        // closes for the version stored in SP_VERSION.
                        int closeCount = (Integer) AppUtils.readUpdateData(activity, "SP_CLOSE_TIME", 0);
                        if (silent) {
                            // A silent check proceeds when the offered version differs from the
                            // last closed one, or while the close count is below checkInterval.
                            // Example: with checkInterval 3, two closes of the same version still
                            // proceed, and three stop it.
                            boolean underLimit = config.checkInterval > closeCount;
                            if (!config.appVersion.equals(AppUtils.readUpdateData(activity, "SP_VERSION", "")) | underLimit) {
                                config.startDownload(activity, silent);
                            }
                        } else {
                            // A visible check ignores the close count.
                            config.startDownload(activity, silent);
                        }
                    }
                }
            } else {
                AppUtils.saveUpdateData(activity, "SP_HAVE_UPDARE", Boolean.FALSE);
                if (!silent) {
                    Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), 1).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!silent) {
                Toast.makeText(activity, activity.getString(R.string.update_zuixinbanben), 1).show();
            }
        }
    }
}
