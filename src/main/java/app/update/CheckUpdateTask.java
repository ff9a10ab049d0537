/*
 * Builds the version-check URL from the app id, the installed version name, the channel meta-data,
 * platform 1 and a lang value of 2 when forceCheck is set or 1 otherwise, then sends it through
 * OkGo. UpdateCallback handles the reply with silent always true and manual equal to forceCheck. A
 * cached reply is reused for two hours (1000 * 60 * 60 * 2 = 7,200,000 ms) under a key tied to the
 * installed version.
 */
package app.update;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import app.pay2.PayManager;

import app.util.AppUtils;

import base.app.tools.ChannelUtils;

public class CheckUpdateTask implements Runnable {

    public final UpdateConfig config;
    public final Activity activity;
    public final String appId;
    public final boolean forceCheck;

    public CheckUpdateTask(UpdateConfig updateConfig, Activity context, String appId, boolean forceCheck) {
        this.config = updateConfig;
        this.activity = context;
        this.appId = appId;
        this.forceCheck = forceCheck;
    }

    @Override
    public void run() {

        // No request is made once the activity is no longer usable.
        if (PayManager.isContextInvalid(activity)) {
            return;
        }
        String url = "https://generalapi.vendor.example/app/version?appid=" + appId + "&version=";
        String versionName;

        try {
            PackageManager packageManager = activity.getPackageManager();
            versionName = packageManager.getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // If the package lookup fails, the version parameter is sent empty.
            versionName = "";
        }

        String channel = ChannelUtils.getMetaData(activity, "UMENG_CHANNEL");
        String sb = url + versionName +
                "&channel=" +
                (TextUtils.isEmpty(channel) ? ChannelUtils.getMetaData(activity, "UMENG_CHANNEL") : channel) +
                "&platform=1&lang=" +
                (forceCheck ? 2 : 1);
        //缓存key
        String key = "upateVersionKey" + AppUtils.getVersionName(activity);
        ((GetRequest) ((GetRequest) ((GetRequest) new GetRequest(sb)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST))
                .cacheKey(key))
                .cacheTime(1000 * 60 * 60 * 2))
                .execute(new UpdateCallback(config, activity, forceCheck, true));
    }
}
