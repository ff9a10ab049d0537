/*
 * Handles the confirm tap on the email password-reset screen. It hides the keyboard, then reads
 * and trims the email, new password and code fields. Only when all three pass validation does it
 * show a loading indicator and ask the account API to check the email's account state. The
 * ForgetPasswordCallback built here carries the inputs and a ForgetPasswordHandler, and that
 * handler holds a ResetPasswordCallback tied to the fragment.
 */
package login.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import app.auth.request.AccountApi;
import app.auth.request.ForgetPasswordCallback;
import app.login.util.ViewStateHelper;
import com.mmc.linghit.login.helper.LoginUIHelper;
import login.ui.base.LoginCallbackManager;
import login.ui.handler.ForgetPasswordHandler;

public class ForgetPasswordConfirmListener implements View.OnClickListener {
    public final ForgetPasswordFragment fragment;

    public ForgetPasswordConfirmListener(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The input method manager is fetched on the first tap and cached on the fragment, so
        // later taps reuse it.
        if (fragment.inputMethodManager == null) {
            fragment.inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (fragment.inputMethodManager != null) {
            fragment.inputMethodManager.hideSoftInputFromWindow(fragment.phoneEditText.getWindowToken(), 0);
        }
        String email = fragment.phoneEditText.getText().toString().trim();
        String password = fragment.passwordEditText.getText().toString().trim();
        String verifyCode = fragment.verifyCodeEditText.getText().toString().trim();
        LoginUIHelper loginUIHelper = fragment.loginUIHelper;
        FragmentActivity activity = fragment.getActivity();
        ResetPasswordCallback callback = new ResetPasswordCallback(fragment);
        LoginCallbackManager callbackManager = LoginCallbackManager.getInstance();
        // Validation runs in the order email, password, code and stops at the first failing check;
        // if any check fails, nothing is sent and no loading is shown.
        if (ViewStateHelper.validateEmailInput(activity, email) && ViewStateHelper.validatePassword(activity, password)
                && ViewStateHelper.validateCodeInput(activity, true, verifyCode)) {
            loginUIHelper.showLoading(activity);
            ForgetPasswordHandler handler = new ForgetPasswordHandler(loginUIHelper, activity, callback, callbackManager);
            AccountApi.checkAccountState(activity, email,
                    new ForgetPasswordCallback(email, password, verifyCode, handler, activity));
        }
    }
}
