package app.account.login.ui.helper;

import android.app.Activity;
import android.content.Intent;

import com.mmc.linghit.login.helper.ThirdLoginHelper;

/**
 * Stand-in for the maker login SDK's Facebook sign-in. Facebook sign-in is not available in this build:
 * login() reports "not available" and ends with loginComplete(null).
 */
public class FacebookLoginHelper {
    private static final FacebookLoginHelper INSTANCE = new FacebookLoginHelper();

    private ThirdLoginHelper.IThirdLoginListener listener;

    public static FacebookLoginHelper getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, ThirdLoginHelper.IThirdLoginListener listener) {
        this.listener = listener;
    }

    public void setLoginListener(ThirdLoginHelper.IThirdLoginListener listener) {
        this.listener = listener;
    }

    public void login(Activity activity) {
        ThirdLoginHelper.notAvailable(activity, listener);
    }

    /** Nothing is ever started, so there is no result to handle. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
