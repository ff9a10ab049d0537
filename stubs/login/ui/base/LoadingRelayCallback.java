package login.ui.base;

import android.app.Activity;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mmc.linghit.login.helper.LoginUIHelper;

/**
 * Stand-in base for the maker login SDK's request callbacks: closes the loading view and hands the
 * answer to the page's callback.
 */
public class LoadingRelayCallback extends StringCallback {
    public final LoginUIHelper helper;
    public final Activity activity;
    public final Callback<String> callback;

    public LoadingRelayCallback(LoginUIHelper helper, Activity activity, Callback<String> callback) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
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
