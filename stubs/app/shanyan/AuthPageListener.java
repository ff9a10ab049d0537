package app.shanyan;

import android.app.Activity;

import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

import oms.mmc.shanyan.ShanYanLogin;

/**
 * Stand-in for the one-tap login module's listener of the carrier authorization page opening
 * (code 1000 = page shown). Any other outcome ends the one-tap attempt through the login callback,
 * which sends the user to phone login.
 */
public class AuthPageListener implements OpenLoginAuthListener {
    public final ShanYanLogin login;
    public final ShanYanLogin.OnLoginCallback callback;
    public final Activity activity;

    public AuthPageListener(ShanYanLogin login, ShanYanLogin.OnLoginCallback callback, Activity activity) {
        this.login = login;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void getOpenLoginAuthStatus(int code, String result) {
        if (code != 1000 && callback != null) {
            callback.onError(OneKeyLoginListener.message(result, "一键登录暂不可用"));
        }
    }
}
