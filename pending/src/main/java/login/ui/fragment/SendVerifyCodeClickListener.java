package login.ui.fragment;

import android.view.View;

import app.auth.request.AccountApi;
import common.text.InputTextHelper;
import http.callback.StringCallback;
import http.exception.ErrorParser;
import http.model.Response2;
import login.common.util.ViewStateHelper;
import shanyan.core.util.ImageUtils;

/**
 * Sends a verification code to the entered email address.
 */
public class SendVerifyCodeClickListener implements View.OnClickListener {
    public final ForgetPasswordFragment fragment;

    public SendVerifyCodeClickListener(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 校验输入的邮箱地址是否有效
        boolean isEmailValid = ViewStateHelper.checkEmail(
                fragment.getActivity(), fragment.phoneEditText.getText().toString().trim()
        );
        // The validity check reads the trimmed text, while the request reads the same field
        // through InputTextHelper.
        if (isEmailValid) {
            AccountApi.sendEmailCode(InputTextHelper.getInputText(fragment.phoneEditText),
                    new StringCallback() {
                        @Override
                        public void onError(Response2<String> response) {
                            ImageUtils.showToast(fragment.getActivity(), ErrorParser.parse(response).message
                            );
                        }

                        @Override
                        public void onSuccess(Response2<String> response) {
                            // The button is locked only after the server accepts, so a failed send
                            // leaves it usable for a retry.
                            fragment.countDownTimer.start();
                            ImageUtils.showToast(fragment.getActivity(), "已发送验证码到邮件");
                        }
                    });
        }
    }
}
