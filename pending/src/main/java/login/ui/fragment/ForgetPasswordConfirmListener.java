package login.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import app.auth.request.AccountApi;
import app.auth.request.EmailResetPasswordCallback;
import com.mmc.linghit.login.helper.LoginUIHelper;
import common.text.InputTextHelper;
import login.common.util.ViewStateHelper;
import login.ui.base.LoginCallbackManager;
import login.ui.handler.ForgetPasswordHandler;

/**
 * Confirm handler of the reset form. It checks email, new password and code in that order, then
 * sends the reset request.
 */
public class ForgetPasswordConfirmListener implements View.OnClickListener {
    public final ForgetPasswordFragment fragment;

    public ForgetPasswordConfirmListener(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Looked up once and kept on the fragment for later clicks.
        if (fragment.inputMethodManager == null) {
            fragment.inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (fragment.inputMethodManager != null) {
            // Any view in the window supplies the token. The keyboard is hidden even when
            // validation then fails.
            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.phoneEditText.getWindowToken(), 0);
        }
        String email = InputTextHelper.getInputText(fragment.phoneEditText);
        String password = InputTextHelper.getInputText(fragment.passwordEditText);
        String verifyCode = InputTextHelper.getInputText(fragment.verifyCodeEditText);
        LoginUIHelper loginUIHelper = fragment.loginUIHelper;
        FragmentActivity activity = fragment.getActivity();
        ResetPasswordCallback callback = new ResetPasswordCallback(fragment);
        LoginCallbackManager callbackManager = LoginCallbackManager.getInstance();
        // && stops at the first failing check, so later fields are not checked once one fails.
        if (ViewStateHelper.checkEmail(activity, email) && ViewStateHelper.checkPassword(activity, password)
                && ViewStateHelper.checkVerifyCode(activity, true, verifyCode)) {
            // Loading is shown only after all three checks pass, right before the request.
            loginUIHelper.showLoading(activity);
            ForgetPasswordHandler handler = new ForgetPasswordHandler(loginUIHelper, activity, callback, callbackManager);
            AccountApi.queryEmail(activity, email,
                    new EmailResetPasswordCallback(email, password, verifyCode, handler, activity));
        }
    }
}
