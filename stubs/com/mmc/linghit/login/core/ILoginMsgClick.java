package com.mmc.linghit.login.core;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the maker login SDK's app hooks: navigation and feature switches the SDK asks the
 * app for. Implemented by lib.login.core.ui.callback.LoginCallback.
 */
public interface ILoginMsgClick {
    String getChannel();

    String getAppid();

    String getAppName(Context context);

    boolean enableWXLogin(Context context);

    boolean enableQQLogin(Context context);

    boolean enableFacebookLogin(Context context);

    boolean enableGoogleLogin(Context context);

    boolean isGm();

    void goLogin(Context context);

    void goOldLogin(Context context);

    void goProfile(Context context, boolean writeMode);

    void goUserOrder(Context context);

    void goCropHeadImg(Context context, String path, int requestCode);

    void goModified(Activity activity);

    void goPhoneModified(Activity activity, boolean binding, int requestCode);

    void goRegist(Activity activity);

    void goForgot(Activity activity);

    void goEmailForgot(Activity activity);

    void goAppMain(Activity activity);

    void clickSkip(Activity activity);

    void goKeFu(Context context);

    void goToPrivacyActivity(Activity activity, int type);

    void goToWeb(Context context, String url);
}
