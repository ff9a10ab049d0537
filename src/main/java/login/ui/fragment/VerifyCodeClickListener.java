/*
 * Sends an email verification code for EmailBindFragment. The trimmed address is validated and
 * passed to AccountApi.sendEmailCode. On success the fragment's countdown starts and a toast
 * confirms the mail; on failure the parsed error message is shown.
 */
package login.ui.fragment;

import android.view.View;
import android.widget.EditText;

import app.login.util.ViewStateHelper;
import app.toast.impl.ToastHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import common.http.util.ErrorParser;
import app.auth.request.AccountApi;

public class VerifyCodeClickListener implements View.OnClickListener {
    public final EmailBindFragment fragment;

    public VerifyCodeClickListener(EmailBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EditText input = fragment.emailInput;
        if (ViewStateHelper.validateEmailInput(fragment.getActivity(), input.getText().toString().trim())) {
            AccountApi.sendEmailCode(fragment.emailInput.getText().toString().trim(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // countDownTimer is created in the same onViewCreated call that attaches this
                    // listener, so it exists whenever a click can happen; starting it keeps the
                    // button disabled during the wait.
                    VerifyCodeClickListener.this.fragment.countDownTimer.start();
                    ToastHolder.instance.showMsg(VerifyCodeClickListener.this.fragment.getActivity(), "已发送验证码到邮件");
                }

                @Override
                public void onError(Response<String> response) {
                    ToastHolder.instance.showMsg(VerifyCodeClickListener.this.fragment.getActivity(),
                            ErrorParser.parse(response).message);
                }
            });
        }

    }
}
