package login.ui.callback;

import android.app.Activity;

import com.lzy.okgo.callback.Callback;
import com.mmc.linghit.login.helper.LoginUIHelper;

import login.ui.base.LoadingRelayCallback;
import login.ui.base.ToastHelper;

/** Stand-in for the maker login SDK's callback of the bind-e-mail request. */
public class BindEmailRequestCallback extends LoadingRelayCallback {
    public final ToastHelper toastHelper;

    public BindEmailRequestCallback(LoginUIHelper helper, Activity activity, Callback<String> callback,
                                    ToastHelper toastHelper) {
        super(helper, activity, callback);
        this.toastHelper = toastHelper;
    }
}
