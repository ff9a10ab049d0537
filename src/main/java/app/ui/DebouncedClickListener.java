/*
 * Click listener that forwards a click only when more than 300 ms have passed since the last
 * forwarded one.
 */
package app.ui;

import android.view.View;

import java.util.Calendar;

/**
 * 解决控件重复点击问题
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public abstract void onDebouncedClick(View v);

    public long lastClickTime = 0;

    @Override public void onClick(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // lastClickTime starts at 0, so the first click passes.
        if (currentTimeMillis - lastClickTime > 300) {
            lastClickTime = currentTimeMillis;

            onDebouncedClick(v);
        }
    }
}
