/*
 * Drives the fragment's countdown label. Each tick writes the remaining time as zero-padded
 * "mm:ss" into timeCountText, and the end of the countdown writes "00:00".
 */
package app.pay2;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时计时器
 */
public class CountdownTimer extends CountDownTimer {
    public final PayFragment fragment;

    /**
     * 初始化倒计时计时器
     *
     * @param millisInFuture    要倒计时的总时间
     * @param countDownInterval 倒计时间隔（即回调onTick的间隔时间）
     */
    public CountdownTimer(PayFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView timeCountText = fragment.timeCountText;
        // Whole hours are dropped by the % 60. For example, 3,725,000 ms gives 3725 s, so minute =
        // 62 % 60 = 2 and second = 5, shown as "02:05".
        long minute = ((millisUntilFinished / 1000) / 60) % 60;
        long second = (millisUntilFinished / 1000) % 60;
        timeCountText.setText(String.format("%02d", minute) + ":" + String.format("%02d", second));
    }

    @Override
    public void onFinish() {
        // The last onTick may fire with time still left, so the label is set to zero explicitly
        // here.
        fragment.timeCountText.setText("00:00");
    }
}
