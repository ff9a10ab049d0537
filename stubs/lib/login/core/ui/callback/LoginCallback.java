package lib.login.core.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.mmc.linghit.login.core.ILoginMsgClick;
import com.mmc.linghit.login.ui.LoginPageActivity;

/**
 * Stand-in for the maker login SDK's app configuration base: the app supplies its identity and
 * overrides the hooks it needs; the defaults open the SDK pages in LoginPageActivity. goLogin opens
 * the one-tap page (QuickLoginFragment), which falls back to the app's phone login (goOldLogin).
 */
public abstract class LoginCallback implements ILoginMsgClick {
    private static final String PAGES = "login.ui.fragment.";

    @Override
    public abstract String getChannel();

    @Override
    public abstract String getAppid();

    @Override
    public abstract String getAppName(Context context);

    @Override
    public boolean enableWXLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableQQLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableFacebookLogin(Context context) {
        return false;
    }

    @Override
    public boolean enableGoogleLogin(Context context) {
        return false;
    }

    @Override
    public boolean isGm() {
        return false;
    }

    @Override
    public void goLogin(Context context) {
        LoginPageActivity.start(context, PAGES + "QuickLoginFragment", null, -1);
    }

    @Override
    public void goOldLogin(Context context) {
        LoginPageActivity.start(context, PAGES + "LoginFragment", null, -1);
    }

    @Override
    public void goProfile(Context context, boolean writeMode) {
        Bundle args = new Bundle();
        args.putBoolean("ext_data", writeMode);
        LoginPageActivity.start(context, PAGES + "ProfileFragment", args, -1);
    }

    @Override
    public void goCropHeadImg(Context context, String path, int requestCode) {
        LoginPageActivity.startCrop(context, path, requestCode);
    }

    @Override
    public void goModified(Activity activity) {
        LoginPageActivity.start(activity, PAGES + "PasswordResetFragment", null, -1);
    }

    @Override
    public void goPhoneModified(Activity activity, boolean binding, int requestCode) {
        Bundle args = new Bundle();
        args.putBoolean("ext_data", binding);
        LoginPageActivity.start(activity, PAGES + "PhoneBindFragment", args, requestCode);
    }

    /** The only password recovery page works by e-mail, so both entries open it. */
    @Override
    public void goForgot(Activity activity) {
        goEmailForgot(activity);
    }

    @Override
    public void goEmailForgot(Activity activity) {
        LoginPageActivity.start(activity, PAGES + "ForgetPasswordFragment", null, -1);
    }

    /** No separate sign-up page: a code login registers a new number. */
    @Override
    public void goRegist(Activity activity) {
    }

    @Override
    public void goUserOrder(Context context) {
    }

    @Override
    public void goAppMain(Activity activity) {
    }

    @Override
    public void clickSkip(Activity activity) {
    }

    @Override
    public void goKeFu(Context context) {
    }

    @Override
    public void goToPrivacyActivity(Activity activity, int type) {
    }

    @Override
    public void goToWeb(Context context, String url) {
    }
}
