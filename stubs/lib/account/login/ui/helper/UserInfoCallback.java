package lib.account.login.ui.helper;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.mmc.linghit.login.helper.LoginUIHelper;

import common.http.util.ErrorParser;
import login.ui.base.ToastHelper;

/**
 * Stand-in for the maker account SDK's callback of the profile update: the answer is the updated
 * user JSON, which is stored and shown on the page.
 */
public class UserInfoCallback extends StringCallback {
    public final LoginUIHelper helper;
    public final Activity activity;
    public final LoginUIHelper.IGetUserData page;

    public UserInfoCallback(LoginUIHelper helper, Activity activity, LoginUIHelper.IGetUserData page) {
        this.helper = helper;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<String> response) {
        helper.hideLoading();
        LoginMsgHandler handler = LoginMsgHandler.getInstance();
        handler.saveUserInfo(activity, response.body());
        page.onReceivedUserInFo(handler.getUserInFo());
    }

    @Override
    public void onError(Response<String> response) {
        helper.hideLoading();
        ToastHelper.getInstance().showMessage(activity, ErrorParser.parse(response).message);
    }
}
