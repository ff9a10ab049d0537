/*
 * Holds settings for a one-key login and posts the SDK access token to the backend to sign the
 * user in. init stores appId and the UI config on a shared singleton. oneKeyLogin reads appId from
 * whichever instance it is given and sends a signed POST to /auth/user/one/sy with appId,
 * accessToken, flag and optional stored visitor and product ids. It hands the response to
 * LoginResponseCallback together with the caller's callback and activity. The appearance fields
 * are only declared here.
 */
package oms.mmc.shanyan;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.lzy.okgo.request.PostRequest;

import base.auth.privacy.loader.PrivacyLoader;
import pay.api.OrderApi;

import app.util.AppUtils;

import app.ui.Logger;

import app.lib.login.LoginConfig;
import app.lib.login.LoginResponseCallback;

/**
 * OneKey 一键登录
 */
public class ShanYanLogin {
    public String appId;
    public PrivacyLoader loader;
    public int pageMode = 0;
    public int loginType = 0;
    public int styleId = 0;
    public Drawable navBackground;
    public Drawable checkDrawable;
    public Drawable loadingDrawable;
    public ShanYanCustomInterface customInterface;
    public ShanYanUIConfig uiConfig;
    public Drawable closeDrawable;
    public Drawable logoDrawable;
    public Drawable loginButtonDrawable;
    public int numberColor;
    public int loginButtonTextColor;
    public int otherLoginTextColor;

    /**
     * The config argument is ignored, so every field keeps its default until assigned; the
     * singleton passes null.
     */
    public ShanYanLogin(LoginConfig loginConfig) {
    }

    /**
     * Sets the app id and the auth-page config of the shared instance (before the SDK is started).
     */
    public static void init(String appId, ShanYanUIConfig config) {
        // init must run before oneKeyLogin is called with the singleton; otherwise appId is empty
        // and the login is skipped.
        SingletonHolder.instance.appId = appId;
        SingletonHolder.instance.uiConfig = config;
    }

    public static class SingletonHolder {
        public static final ShanYanLogin instance = new ShanYanLogin(null);
    }

    public static void oneKeyLogin(ShanYanLogin login, Activity activity, String accessToken,
                                   OnLoginCallback callback) {
        // With a null or empty appId the method returns early and logs only when logging is
        // enabled. The caller's callback gets neither onSuccess nor onError.
        if (TextUtils.isEmpty(login.appId)) {
            if (Logger.enabled) {
                String msg = "---\u8bf7\u914d\u7f6eappid";
                Logger.log(Log.ERROR, Logger.tag(), msg, null);
            }
            return;
        }

        String url = OrderApi.apiUrl("/auth/user/one/sy");
        PostRequest request = new PostRequest<>(url);
        // The signature is computed from the host, the method and the same path used to build the
        // url, so both path strings must be changed together.
        request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.getMethod().toString(), "/auth/user/one/sy"));
        request.params("appId", login.appId)
                .params("accessToken", accessToken)
                .params("flag", "v2");


        // Stored values are read with an empty default, and visitor_id and product_id are sent
        // only when non-empty.
        if (!TextUtils.isEmpty((String) AppUtils.getUpdateData(activity, "visitor_id_sp_key", ""))) {
            request.params("visitor_id", (String) AppUtils.getUpdateData(activity, "visitor_id_sp_key", ""));
        }

        if (!TextUtils.isEmpty((String) AppUtils.getUpdateData(activity, "ltv_id_sp_key", ""))) {
            request.params("product_id", (String) AppUtils.getUpdateData(activity, "ltv_id_sp_key", ""));
        }

        // OkGo sends the request, and its outcome is handled by LoginResponseCallback, which
        // receives the login instance, the caller's callback and the activity.
        request.execute(new LoginResponseCallback(login, callback, activity));
    }


    public interface OnLoginCallback {
        void onSuccess(String t, String accessToken);

        void onError(String error);
    }
}
