package login.ui.callback;

import android.app.Activity;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mmc.linghit.login.helper.LoginUIHelper;

import login.ui.base.ToastHelper;

/**
 * Stand-in for the maker login SDK's callback of the bind-e-mail request: closes the loading view
 * and hands the answer to the page's callback.
 */
public class BindEmailRequestCallback extends StringCallback {
    public final LoginUIHelper helper;
    public final Activity activity;
    public final Callback<String> callback;
    public final ToastHelper toastHelper;

    public BindEmailRequestCallback(LoginUIHelper helper, Activity activity, Callback<String> callback,
                                    ToastHelper toastHelper) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
        this.toastHelper = toastHelper;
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
