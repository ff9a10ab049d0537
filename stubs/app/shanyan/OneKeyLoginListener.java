package app.shanyan;

import android.app.Activity;

import org.json.JSONObject;

import oms.mmc.shanyan.ShanYanLogin;

/**
 * Stand-in for the one-tap login module's listener of the carrier login result: code 1000 with a
 * token logs in on the server (ShanYanLogin.oneKeyLogin), anything else is reported as an error.
 */
public class OneKeyLoginListener implements com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener {
    public final ShanYanLogin login;
    public final Activity activity;
    public final ShanYanLogin.OnLoginCallback callback;

    public OneKeyLoginListener(ShanYanLogin login, Activity activity, ShanYanLogin.OnLoginCallback callback) {
        this.login = login;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void getOneKeyLoginStatus(int code, String result) {
        String token = null;
        if (code == 1000) {
            try {
                token = new JSONObject(result).optString("token", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (token != null) {
            ShanYanLogin.oneKeyLogin(login, activity, token, callback);
        } else if (callback != null) {
            callback.onError(message(result, "一键登录失败"));
        }
    }

    static String message(String result, String fallback) {
        try {
            String message = new JSONObject(result).optString("message");
            return message.isEmpty() ? fallback : message;
        } catch (Exception e) {
            return fallback;
        }
    }
}
