package login.ui.handler;

import android.app.Activity;

import com.lzy.okgo.callback.Callback;
import com.mmc.linghit.login.helper.LoginUIHelper;

import login.ui.base.LoadingRelayCallback;
import login.ui.base.LoginCallbackManager;

/** Stand-in for the maker login SDK's handler of the forget-password request. */
public class ForgetPasswordHandler extends LoadingRelayCallback {
    public final LoginCallbackManager callbackManager;

    public ForgetPasswordHandler(LoginUIHelper helper, Activity activity, Callback<String> callback,
                                 LoginCallbackManager callbackManager) {
        super(helper, activity, callback);
        this.callbackManager = callbackManager;
    }
}
