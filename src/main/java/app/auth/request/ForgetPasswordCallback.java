/*
 * Callback that chains a password reset onto another request. If that first request succeeds, it
 * posts the stored account, new password and code to the password-forget endpoint. The wrapped
 * callback then receives the reset's reply. If the first request fails, the parsed error message
 * is shown as a toast and the wrapped callback is never invoked.
 */
package app.auth.request;

import android.content.Context;

import com.lzy.okgo.request.PostRequest;

import app.toast.impl.ToastHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import common.http.util.ErrorParser;
import pay.api.OrderApi;

public final class ForgetPasswordCallback extends StringCallback {

    public final String account;
    public final String password;
    public final String code;
    public final StringCallback callback;
    public final Context context;

    public ForgetPasswordCallback(String account, String password, String code, StringCallback callback, Context context) {
        this.account = account;
        this.password = password;
        this.code = code;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(Response<String> response) {
        // On this error path the caller's callback gets nothing, so any waiting UI must rely on
        // the toast alone.
        ToastHolder.instance.showMsg(context, ErrorParser.parse(response).message);
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The body of the first response is ignored; only the fact that it succeeded triggers the
        // reset.
        String tempUrl = OrderApi.apiUrl("/auth/user/password/forget");
        PostRequest request = new PostRequest(tempUrl);
        String host = OrderApi.apiHost();
        String path = "/auth/user/password/forget";
        request.headers(OrderApi.buildHmacHeaders(host, request.getMethod().toString(), path));
        request.params("account", this.account);
        request.params("password", this.password);
        // The verification type is fixed to "email", so the code must be one issued for email.
        request.params("type", "email");
        request.params("code", this.code);
        request.execute(this.callback);
    }
}
