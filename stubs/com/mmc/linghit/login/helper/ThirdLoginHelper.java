package com.mmc.linghit.login.helper;

import android.app.Activity;
import android.widget.Toast;

import com.mmc.linghit.login.http.ThirdUserInFo;

/**
 * Stand-in for the maker login SDK's third-party sign-in (WeChat, QQ, Weibo through ShareSDK).
 * Third-party sign-in is not available in this build: every attempt reports "not available" and
 * ends with loginComplete(null), so the page falls back to phone login.
 */
public class ThirdLoginHelper {
    public Activity activity;

    public void login(Activity activity, String platformName, IThirdLoginListener listener) {
        notAvailable(activity, listener);
    }

    public void loginWeibo(Activity activity, IThirdLoginListener listener) {
        notAvailable(activity, listener);
    }

    public static void notAvailable(Activity activity, IThirdLoginListener listener) {
        if (activity != null) {
            Toast.makeText(activity, "该登录方式暂不可用，请使用手机号登录", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.loginComplete(null);
        }
    }

    public interface IThirdLoginListener {
        void loginComplete(ThirdUserInFo data);
    }
}
