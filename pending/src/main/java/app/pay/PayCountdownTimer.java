/*
 * Counts down a payment deadline and writes the time left into the pay fragment's countTimeView on
 * each tick. It shows minutes and seconds under an hour and hours, minutes and seconds from one
 * hour up. At 100 hours or more it shows a fixed maximum, and it shows zero when finished.
 */
package app.pay;

import android.os.CountDownTimer;

import app.util.AppUtils;

public class PayCountdownTimer extends CountDownTimer {

    public final PayFragment page;

    public PayCountdownTimer(PayFragment fragment, long timer, long interval) {
        super(timer, interval);
        this.page = fragment;
    }

    @Override
    public void onFinish() {
        page.countTimeView.setText("00:00");
    }

    /** 更新剩余时间 */
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the partial second, so 1999 ms still shows as 1 second left.
        int leftSeconds = (int) (millisUntilFinished / 1000);

        String time;
        if (leftSeconds <= 0) {
            time = "00:00";
        } else {
            int leftMinute = leftSeconds / 60;
            // For example, 125 s gives minute 2 and second 5.
            if (leftMinute < 60) {
                int seconds = leftSeconds % 60;
                time = AppUtils.formatTwoDigits(leftMinute) + ":" + AppUtils.formatTwoDigits(seconds);
            } else {
                int hour = leftMinute / 60;
                // Hour is 100 or more from 360000 s upward; all of those show the same capped
                // text.
                if (hour > 99) {
                    // 最多只显示到99小时
                    time = "99:59:59";
                } else {
                    leftMinute = leftMinute % 60;
                    // Seconds left after removing whole hours and minutes. For 3725 s: minute 62,
                    // hour 1, minute 2, seconds 3725 - 3600 - 120 = 5.
                    leftSeconds = leftSeconds - hour * 3600 - leftMinute * 60;
                    time = AppUtils.formatTwoDigits(hour) + ":" + AppUtils.formatTwoDigits(leftMinute) + ":" + AppUtils.formatTwoDigits(leftSeconds);
                }
            }
        }

        // 更新时间
        page.countTimeView.setText(time);
    }

}
