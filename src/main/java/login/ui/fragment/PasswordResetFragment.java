/*
 * Password reset for a signed-in user. onViewCreated shows the stored phone number or the phone
 * input and wires two password rows with visibility toggles and text watchers. onConfirm checks
 * the access token, code and passwords before posting to /auth/user/password/reset, and
 * ResetPasswordRequestCallback handles the reply. Both rows share one visibility flag, and
 * hideKeyboard also covers both password fields.
 */
package login.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.request.PostRequest;
import com.mmc.linghit.login.R;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.mmc.linghit.login.helper.LoginUIHelper;

import app.login.util.ViewStateHelper;
import pay.api.OrderApi;
import login.ui.base.ToastHelper;
import login.ui.callback.ResetPasswordRequestCallback;

public class PasswordResetFragment extends BaseLoginFragment {
    /**
     * Shared by both password rows: each toggle tap flips it and applies it to both, so after any
     * tap they show the same state.
     */
    public boolean passwordVisible = false;
    public LoginUIHelper loginHelper;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public Button confirmButton2;
    public ImageView passwordToggle;
    public ImageView confirmToggle;
    public View passwordLayout;
    public View confirmLayout;

    public PasswordResetFragment() {
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.linghit_modified_frag, viewGroup, false);
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // Both password fields are released explicitly, in addition to what the base hideKeyboard
        // covers.
        inputManager.hideSoftInputFromWindow(confirmPasswordInput.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
    }

    @Override
    public void onConfirm() {
        String password = passwordInput.getText().toString().trim();
        String confirmPassword = confirmPasswordInput.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        LoginUIHelper helper = loginHelper;
        FragmentActivity activity = getActivity();
        ToastHelper toastHelper = ToastHelper.getInstance();
        String token = LoginMsgHandler.getInstance().getAccessToken();
        // An empty access token ends the confirm without a request or a message here. Otherwise
        // the code, the password and its match with the confirmation are validated in that order,
        // each only after the previous one passes.
        if (!TextUtils.isEmpty(token) && ViewStateHelper.validateCodeInput(activity, true, code)
                && ViewStateHelper.validatePassword(activity, password)
                && ViewStateHelper.validatePasswordConfirm(activity, password, confirmPassword)) {
            helper.showLoading(activity);
            ResetPasswordRequestCallback callback = new ResetPasswordRequestCallback(helper, activity, toastHelper);
            String url = OrderApi.apiUrl("/auth/user/password/reset");
            PostRequest request = new PostRequest<>(url);
            // The HMAC headers are signed over the host, the method and the same path as the URL,
            // so both path strings must match.
            request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.getMethod().toString(), "/auth/user/password/reset"));
            request.headers("access_token", token);
            request.params("password", password, new boolean[0]);
            request.params("password_confirmation", password, new boolean[0]);
            request.params("code", code, new boolean[0]);
            request.execute(callback);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loginHelper = new LoginUIHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        titleBar.setTitle(R.string.linghit_login_modified_password_text);
        LoginMsgHandler handler = LoginMsgHandler.getInstance();
        String phone = handler.getPhone();
        TextView phoneText = (TextView) view.findViewById(R.id.tv_phone);
        // With a stored phone number, the phone row is hidden, its field prefilled and the number
        // shown as text. Without one, the row is shown for input and the text is hidden.
        if (!TextUtils.isEmpty(phone)) {
            phoneEdit.setText(phone);
            phoneLayout.setVisibility(View.GONE);
            phoneText.setText("您的手机号为：" + phone);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneText.setVisibility(View.GONE);
        }

        confirmButton2 = (Button) view.findViewById(R.id.linghit_login_confirm_btn);
        confirmButton2.setOnClickListener(this);
        confirmButton2.setText(R.string.linghit_login_login_save);
        passwordLayout = view.findViewById(R.id.linghit_login_password_layout2);
        // Both rows reuse the same child IDs, so each field and toggle is found inside its own
        // layout; a lookup on the root view would find only the first match.
        passwordInput = (EditText) passwordLayout.findViewById(R.id.linghit_login_password_et);
        passwordToggle = (ImageView) passwordLayout.findViewById(R.id.linghit_login_password_iv);
        passwordToggle.setOnClickListener(this);
        passwordInput.setHint(R.string.linghit_login_hint_password_3);
        confirmLayout = view.findViewById(R.id.linghit_login_password_layout3);
        confirmPasswordInput = (EditText) confirmLayout.findViewById(R.id.linghit_login_password_et);
        confirmToggle = (ImageView) confirmLayout.findViewById(R.id.linghit_login_password_iv);
        confirmToggle.setOnClickListener(this);
        confirmPasswordInput.setHint(R.string.linghit_login_hint_password_4);
        passwordInput.addTextChangedListener(new PasswordInputWatcher(this));
        // Only the confirm field gets AlphanumericTextWatcher, which strips non-alphanumerics and
        // caps the text at 18 characters.
        confirmPasswordInput.addTextChangedListener(new AlphanumericTextWatcher(this));
    }

    @Override
    public void onClick(View view) {
        // The base click handling runs first; the branch below handles only the two eye icons.
        super.onClick(view);
        if (view == confirmToggle || view == passwordToggle) {
            passwordVisible ^= true;
            ViewStateHelper.togglePasswordVisibility(passwordInput, passwordToggle, passwordVisible);
            ViewStateHelper.togglePasswordVisibility(confirmPasswordInput, confirmToggle, passwordVisible);
        }

    }
}
