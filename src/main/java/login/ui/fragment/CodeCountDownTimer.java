/*
 * Drives the send-code button of EmailBindFragment during the resend wait: each tick keeps it
 * disabled and shows the whole seconds left, and the finish restores it with its normal label.
 */
package login.ui.fragment;

import android.os.CountDownTimer;

import com.mmc.linghit.login.R;

public class CodeCountDownTimer extends CountDownTimer {
    public final EmailBindFragment fragment;

    public CodeCountDownTimer(EmailBindFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millis) {
        fragment.sendCodeButton.setClickable(false);
        fragment.sendCodeButton.setEnabled(false);
        // Integer division floors the remaining time, so 59500 ms shows 59.
        fragment.sendCodeButton.setText("已发送(" + millis / 1000L + "S)");
    }

    @Override
    public void onFinish() {
        fragment.sendCodeButton.setClickable(true);
        fragment.sendCodeButton.setEnabled(true);
        fragment.sendCodeButton.setText(R.string.linghit_login_quick_number_text);
    }
}
