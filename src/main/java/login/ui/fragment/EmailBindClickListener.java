/*
 * Confirms an email binding: hides the keyboard, reads the address and code from
 * EmailBindFragment, validates them and posts them to /auth/user/email. The reply goes through
 * BindEmailRequestCallback to EmailBindCallback.
 */
package login.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.request.PostRequest;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.mmc.linghit.login.helper.LoginUIHelper;

import app.login.util.ViewStateHelper;
import pay.api.OrderApi;
import login.ui.base.ToastHelper;
import login.ui.callback.BindEmailRequestCallback;

public class EmailBindClickListener implements View.OnClickListener {
    public final EmailBindFragment fragment;

    public EmailBindClickListener(EmailBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EmailBindFragment owner = this.fragment;
        // The InputMethodManager is looked up once and cached on the fragment, so later clicks
        // reuse it.
        if (owner.inputMethodManager == null) {
            owner.inputMethodManager = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        InputMethodManager manager = owner.inputMethodManager;
        if (manager != null) {
            manager.hideSoftInputFromWindow(owner.emailInput.getWindowToken(), 0);
        }

        String email = this.fragment.emailInput.getText().toString().trim();
        String code = this.fragment.verifyInput.getText().toString().trim();
        LoginUIHelper helper = this.fragment.loginHelper;
        FragmentActivity activity = this.fragment.getActivity();
        EmailBindCallback callback = new EmailBindCallback(this.fragment);
        ToastHelper toastHelper = ToastHelper.getInstance();
        // Validation short-circuits: the code is checked only after the address passes, and the
        // loading indicator and request start only when both pass.
        if (ViewStateHelper.validateEmailInput(activity, email) && ViewStateHelper.validateCodeInput(activity, true, code)) {
            helper.showLoading(activity);
            BindEmailRequestCallback requestCallback = new BindEmailRequestCallback(helper, activity, callback, toastHelper);
            String url = OrderApi.apiUrl("/auth/user/email");
            PostRequest request = new PostRequest<>(url);
            // The HMAC headers are computed over the host, the method and the same path used in
            // the URL, so the two path strings must stay identical.
            request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.getMethod().toString(), "/auth/user/email"));
            // The stored access token identifies the user whose account receives the address.
            request.headers("access_token", LoginMsgHandler.getInstance().getAccessToken());
            request.params("email", email, new boolean[0]);
            request.params("code", code, new boolean[0]);
            request.execute(requestCallback);
        }
    }
}
