package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

import shanyan.core.manager.AuthManager;

/**
 * Stand-in for the ShanYan SDK's result dispatcher (the SDK's own obfuscated class "h"): holds the
 * context given to OneKeyLoginManager.init (field a, null before init) and the listeners of the
 * current requests, and hands each result to the listener of its request type on the main thread
 * (the auth-page and login listeners of shanyan.core.manager.AuthManager first, when set).
 */
public class h {
    public static final int TYPE_INIT = 1;
    public static final int TYPE_OPEN_AUTH = 3;

    private static final h INSTANCE = new h();

    public Context a;
    public InitListener initListener;
    public OpenLoginAuthListener openLoginAuthListener;
    public OneKeyLoginListener oneKeyLoginListener;

    public static h a() {
        return INSTANCE;
    }

    /**
     * Reports one result: type 1 (init) to the InitListener, type 3 (open the auth page) to the
     * OpenLoginAuthListener, any other type (getting the login token) to the OneKeyLoginListener.
     * operator, innerCode, innerDesc and the times are for the SDK's own log and are not used.
     */
    public void b(final int code, String operator, final String result, int type, String innerCode,
                  String innerDesc, long uptime, long startUptime, long startTime) {
        final InitListener init = initListener;
        AuthManager manager = AuthManager.getInstance();
        final OpenLoginAuthListener openAuth = manager.authPageListener != null ? manager.authPageListener : openLoginAuthListener;
        final OneKeyLoginListener login = manager.loginListener != null ? manager.loginListener : oneKeyLoginListener;
        Runnable report;
        if (type == TYPE_INIT) {
            if (init == null) return;
            report = () -> init.getInitStatus(code, result);
        } else if (type == TYPE_OPEN_AUTH) {
            if (openAuth == null) return;
            report = () -> openAuth.getOpenLoginAuthStatus(code, result);
        } else {
            if (login == null) return;
            report = () -> login.getOneKeyLoginStatus(code, result);
        }
        new Handler(Looper.getMainLooper()).post(report);
    }
}
