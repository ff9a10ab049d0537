package app.account.login.ui.helper;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mmc.linghit.login.helper.LoginUIHelper;
import com.mmc.linghit.login.http.ThirdUserInFo;

import common.http.util.ErrorParser;
import login.ui.base.ToastHelper;

/**
 * Stand-in for the maker login SDK's callback of the third-party login request (GET
 * /auth/user/third): the answer is the token JSON and completes the login.
 */
public class ThirdLoginCallback extends StringCallback {
    public final LoginUIHelper helper;
    public final Activity activity;
    public final ThirdUserInFo user;

    public ThirdLoginCallback(LoginUIHelper helper, Activity activity, ThirdUserInFo user) {
        this.helper = helper;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onSuccess(Response<String> response) {
        helper.quickLogin(activity, response.body());
    }

    @Override
    public void onError(Response<String> response) {
        helper.hideLoading();
        ToastHelper.getInstance().showMessage(activity, ErrorParser.parse(response).message);
    }
}
