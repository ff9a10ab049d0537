/*
 * Sends a reset code to the email typed in the reset fragment's phone field once the address
 * passes validation. The fragment's countdown timer starts only when the send succeeds, so a
 * failed send leaves the button usable.
 */
package login.ui.fragment;

import android.view.View;

import app.auth.request.AccountApi;
import app.login.util.ViewStateHelper;
import app.toast.impl.ToastHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import common.http.util.ErrorParser;

public class SendVerifyCodeClickListener implements View.OnClickListener {
    public final ForgetPasswordFragment fragment;

    public SendVerifyCodeClickListener(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 校验输入的邮箱地址是否有效
        boolean isEmailValid = ViewStateHelper.validateEmailInput(
                fragment.getActivity(), fragment.phoneEditText.getText().toString().trim()
        );
        if (isEmailValid) {
            // The field is read and trimmed again here; invalid input sends nothing, and errors
            // show as a toast with the message parsed from the response.
            AccountApi.sendEmailCode(fragment.phoneEditText.getText().toString().trim(),
                    new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            ToastHolder.instance.showMsg(fragment.getActivity(), ErrorParser.parse(response).message
                            );
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Starting the timer disables the send button through its ticks until
                            // the sixty seconds run out.
                            fragment.countDownTimer.start();
                            ToastHolder.instance.showMsg(fragment.getActivity(), "已发送验证码到邮件");
                        }
                    });
        }
    }
}
