package app.lib.login;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import common.http.util.ErrorParser;
import oms.mmc.shanyan.ShanYanLogin;

/**
 * Stand-in for the one-tap login module's callback of POST /auth/user/one/sy: the answer
 * ({"code", "data"}) goes to the login callback as the result, a failure as its message.
 */
public class LoginResponseCallback extends StringCallback {
    public final ShanYanLogin login;
    public final ShanYanLogin.OnLoginCallback callback;
    public final Activity activity;

    public LoginResponseCallback(ShanYanLogin login, ShanYanLogin.OnLoginCallback callback, Activity activity) {
        this.login = login;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The server does not return the phone number; the result carries the login data.
        callback.onSuccess("", response.body());
    }

    @Override
    public void onError(Response<String> response) {
        callback.onError(ErrorParser.parse(response).message);
    }
}
