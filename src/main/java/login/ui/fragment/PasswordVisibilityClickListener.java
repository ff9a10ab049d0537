/*
 * Flips the reset fragment's password-visible flag on each tap and passes the new value, with the
 * password field and toggle icon, to ViewStateHelper to update them.
 */
package login.ui.fragment;

import android.view.View;

import app.login.util.ViewStateHelper;

public class PasswordVisibilityClickListener implements View.OnClickListener {
    public final ForgetPasswordFragment fragment;

    public PasswordVisibilityClickListener(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.passwordVisible = !fragment.passwordVisible;
        ViewStateHelper.togglePasswordVisibility(fragment.passwordEditText, fragment.passwordToggleImage, fragment.passwordVisible);
    }
}
