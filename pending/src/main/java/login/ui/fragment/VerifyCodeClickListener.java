package login.ui.fragment;

import android.view.View;
import android.widget.EditText;

import common.http.callback.StringCallback;
import common.http.model.HttpResponse;
import common.http.util.ErrorParser;
import common.text.InputTextHelper;
import common.util.ImageUtils;
import login.core.util.ViewStateHelper;
import app.auth.request.AccountApi;

/**
 * Sends an email code for EmailBindFragment. The countdown starts only once the request succeeds,
 * so a failed send leaves the button usable.
 */
public class VerifyCodeClickListener implements View.OnClickListener {
    public final EmailBindFragment fragment;

    public VerifyCodeClickListener(EmailBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EditText input = fragment.emailInput;
        // The check runs on the trimmed text, while the address sent is whatever
        // InputTextHelper.getText returns.
        if (ViewStateHelper.checkEmail(fragment.getActivity(), input.getText().toString().trim())) {
            AccountApi.sendEmailCode(InputTextHelper.getText(fragment.emailInput), new StringCallback() {
                @Override
                public void onSuccess(HttpResponse<String> response) {
                    VerifyCodeClickListener.this.fragment.countDownTimer.start();
                    ImageUtils.showToast(VerifyCodeClickListener.this.fragment.getActivity(), "已发送验证码到邮件");
                }

                @Override
                public void onError(HttpResponse<String> response) {
                    ImageUtils.showToast(VerifyCodeClickListener.this.fragment.getActivity(),
                            ErrorParser.parse(response).message);
                }
            });
        }

    }
}
