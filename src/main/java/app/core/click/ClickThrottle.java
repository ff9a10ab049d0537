/*
 * Click listeners that drop repeated clicks in one of two modes. One-shot mode uses a single
 * static flag shared by every instance, so one accepted click blocks all one-shot listeners until
 * a runnable posted on the clicked view restores it after intervalMillis. The other mode keeps the
 * last accepted time per view as a tag. Accepted clicks go to the WrappedClickListener delegate,
 * so instances must be of that subclass.
 */
package app.core.click;

import android.view.View;

/**
 * 防抖动点击
 */
 public abstract class ClickThrottle implements View.OnClickListener {

    public static boolean enabled = true;
    public static final Runnable resetEnabledRunnable = () -> enabled = true;

    public final boolean oneShot;
    public final long intervalMillis;

    public ClickThrottle(boolean oneShot, long intervalMillis) {
        this.oneShot = oneShot;
        this.intervalMillis = intervalMillis;
    }

    @Override public final void onClick(View v) {
        if (oneShot) {
            if (enabled) {
                enabled = false;
                v.postDelayed(resetEnabledRunnable, intervalMillis);
                ((WrappedClickListener) this).listener.onClick(v);
            }
            return;
        }
        boolean shouldClick;
        long currentTimeMillis = System.currentTimeMillis();
        // 上次点击时间保存在键为 -7 的 tag 中
        Object lastClickTime = v.getTag(-7);
        if (lastClickTime instanceof Long) {
            // With intervalMillis 500 and a stored time of 1000, a click at 1500 is dropped
            // because 500 is not greater than 500, while one at 1501 passes and becomes the new
            // stored time.
            shouldClick = currentTimeMillis - (long) lastClickTime > intervalMillis;
            if (shouldClick) v.setTag(-7, currentTimeMillis);
        } else {
            shouldClick = true;
            v.setTag(-7, currentTimeMillis);
        }
        if (shouldClick) ((WrappedClickListener) this).listener.onClick(v);
    }
}
