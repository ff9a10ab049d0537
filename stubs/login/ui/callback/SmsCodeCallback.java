package login.ui.callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mmc.linghit.login.helper.LoginUIHelper;

import common.http.util.ErrorParser;
import login.ui.base.ToastHelper;

/**
 * Stand-in for the maker login SDK's callback of the "is this phone registered" check: a success
 * answer means registered, an HTTP error answer means not registered; a failed request is shown.
 */
public class SmsCodeCallback extends StringCallback {
    public final LoginUIHelper helper;
    public final Activity activity;
    public final LoginUIHelper.IRegistState callback;

    public SmsCodeCallback(LoginUIHelper helper, Activity activity, LoginUIHelper.IRegistState callback) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<String> response) {
        helper.hideLoading();
        callback.hasRegist(true);
    }

    @Override
    public void onError(Response<String> response) {
        helper.hideLoading();
        if (response.code() > 0) {
            callback.hasRegist(false);
        } else {
            ToastHelper.getInstance().showMessage(activity, ErrorParser.parse(response).message);
        }
    }
}
