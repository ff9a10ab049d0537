package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.h;

import shanyan.core.AuthState;
import shanyan.core.manager.AuthManager;

/**
 * Stand-in for the ShanYan one-click login SDK (Chuanglan, not served): there is no carrier to
 * ask, so init and openLoginAuth both report code 1023 "not available" to their listeners, on the
 * main thread, and the app falls back to its other (SMS) login. No auth page is ever opened. After
 * init, AuthState counts as initialized, so a request to open the page gets that same 1023.
 */
public class OneKeyLoginManager {
    public static final int CODE_NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE =
            "{\"code\":1023,\"message\":\"一键登录不可用\",\"innerCode\":\"1023\",\"innerDesc\":\"no carrier SDK\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        h tool = h.a();
        tool.a = context.getApplicationContext();
        tool.initListener = listener;
        AuthManager.getInstance().context = tool.a;
        AuthState.initialized.set(true);
        report(tool, h.TYPE_INIT);
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener,
                              OneKeyLoginListener oneKeyLoginListener) {
        h tool = h.a();
        tool.openLoginAuthListener = openLoginAuthListener;
        tool.oneKeyLoginListener = oneKeyLoginListener;
        AuthManager.getInstance().authPageListener = openLoginAuthListener;
        AuthManager.getInstance().loginListener = oneKeyLoginListener;
        report(tool, h.TYPE_OPEN_AUTH);
    }

    /** Closes the auth page; none is ever open. */
    public void finishAuthActivity() {
    }

    private static void report(h tool, int type) {
        long uptime = SystemClock.uptimeMillis();
        tool.b(CODE_NOT_AVAILABLE, "Unknown_Operator", NOT_AVAILABLE, type, "1023", "no carrier SDK",
                uptime, uptime, System.currentTimeMillis());
    }
}
