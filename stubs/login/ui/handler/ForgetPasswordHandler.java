package login.ui.handler;

import android.app.Activity;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mmc.linghit.login.helper.LoginUIHelper;

import login.ui.base.LoginCallbackManager;

/**
 * Stand-in for the maker login SDK's handler of the forget-password request: closes the loading
 * view and hands the answer to the page's callback.
 */
public class ForgetPasswordHandler extends StringCallback {
    public final LoginUIHelper helper;
    public final Activity activity;
    public final Callback<String> callback;
    public final LoginCallbackManager callbackManager;

    public ForgetPasswordHandler(LoginUIHelper helper, Activity activity, Callback<String> callback,
                                 LoginCallbackManager callbackManager) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
        this.callbackManager = callbackManager;
    }

    @Override
    public void onSuccess(Response<String> response) {
        helper.hideLoading();
        callback.onSuccess(response);
    }

    @Override
    public void onError(Response<String> response) {
        helper.hideLoading();
        callback.onError(response);
    }
}
