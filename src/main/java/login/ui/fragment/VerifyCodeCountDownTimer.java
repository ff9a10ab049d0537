/*
 * Countdown that locks the reset fragment's send-code button while running and shows the remaining
 * whole seconds, then restores the button when done.
 */
package login.ui.fragment;

import android.os.CountDownTimer;

import com.mmc.linghit.login.R;

public class VerifyCodeCountDownTimer extends CountDownTimer {
    public final ForgetPasswordFragment fragment;

    public VerifyCodeCountDownTimer(ForgetPasswordFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // Re-enables the button and resets its label so another code can be requested.
        fragment.sendVerifyCodeButton.setClickable(true);
        fragment.sendVerifyCodeButton.setEnabled(true);
        fragment.sendVerifyCodeButton.setText(R.string.linghit_login_quick_number_text);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.sendVerifyCodeButton.setClickable(false);
        fragment.sendVerifyCodeButton.setEnabled(false);
        // Whole seconds come from integer division, so 45900 ms shows 已发送(45S).
        fragment.sendVerifyCodeButton.setText("已发送(" + (millisUntilFinished / 1000L) + "S)");
    }
}
