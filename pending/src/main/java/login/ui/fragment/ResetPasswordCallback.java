package login.ui.fragment;

import http.callback.StringCallback;
import http.exception.ErrorParser;
import http.model.Response2;
import shanyan.core.util.ImageUtils;

/**
 * Result of the reset request sent by ForgetPasswordConfirmListener.
 */
public class ResetPasswordCallback extends StringCallback {
    public final ForgetPasswordFragment fragment;

    public ResetPasswordCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response2<String> response) {
        ImageUtils.showToast(fragment.getActivity(), ErrorParser.parse(response).message
        );
    }

    @Override
    public void onSuccess(Response2<String> response) {
        ImageUtils.showToast(fragment.getActivity(), "密码找回成功，请用新密码登录");
        // Closing waits 2 s so the success toast is seen before the activity goes.
        fragment.confirmButton.postDelayed(new FinishActivityRunnable2(fragment), 2000L);
    }
}
