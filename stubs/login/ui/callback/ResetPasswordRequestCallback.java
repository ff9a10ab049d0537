package login.ui.callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mmc.linghit.login.helper.LoginUIHelper;

import common.http.util.ErrorParser;
import login.ui.base.ToastHelper;

/**
 * Stand-in for the maker login SDK's callback of the change-password request: on success it says
 * so and closes the page, otherwise it shows the server's message.
 */
public class ResetPasswordRequestCallback extends StringCallback {
    public final LoginUIHelper helper;
    public final Activity activity;
    public final ToastHelper toastHelper;

    public ResetPasswordRequestCallback(LoginUIHelper helper, Activity activity, ToastHelper toastHelper) {
        this.helper = helper;
        this.activity = activity;
        this.toastHelper = toastHelper;
    }

    @Override
    public void onSuccess(Response<String> response) {
        helper.hideLoading();
        toastHelper.showMessage(activity, "密码修改成功");
        activity.finish();
    }

    @Override
    public void onError(Response<String> response) {
        helper.hideLoading();
        toastHelper.showMessage(activity, ErrorParser.parse(response).message);
    }
}
