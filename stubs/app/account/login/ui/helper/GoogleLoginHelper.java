package app.account.login.ui.helper;

import android.app.Activity;
import android.content.Intent;

import com.mmc.linghit.login.helper.ThirdLoginHelper;

/**
 * Stand-in for the maker login SDK's Google sign-in. Google sign-in is not available in this build:
 * login() reports "not available" and ends with loginComplete(null).
 */
public class GoogleLoginHelper {
    private static final GoogleLoginHelper INSTANCE = new GoogleLoginHelper();

    private ThirdLoginHelper.IThirdLoginListener listener;

    public static GoogleLoginHelper getInstance() {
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
    public void onActivityResult(int requestCode, Intent data) {
    }
}
