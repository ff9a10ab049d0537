/*
 * Reports the outcome of the password reset request. On error it shows a toast with the message
 * parsed from the response. On success it shows a toast saying the password was recovered, then
 * finishes the activity two seconds later through ForgetPasswordFinishRunnable posted on the
 * confirm button.
 */
package login.ui.fragment;

import app.toast.impl.ToastHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import common.http.util.ErrorParser;

public class ResetPasswordCallback extends StringCallback {
    public final ForgetPasswordFragment fragment;

    public ResetPasswordCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response<String> response) {
        ToastHolder.instance.showMsg(fragment.getActivity(), ErrorParser.parse(response).message
        );
    }

    @Override
    public void onSuccess(Response<String> response) {
        ToastHolder.instance.showMsg(fragment.getActivity(), "密码找回成功，请用新密码登录");
        fragment.confirmButton.postDelayed(new ForgetPasswordFinishRunnable(fragment), 2000L);
    }
}
