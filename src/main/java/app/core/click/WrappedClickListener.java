/*
 * Concrete throttled listener holding the delegate that ClickThrottle.onClick forwards accepted
 * clicks to; it adds no logic of its own.
 */
package app.core.click;

import android.view.View;

public final class WrappedClickListener extends ClickThrottle {

    public final View.OnClickListener listener;

    public WrappedClickListener(boolean oneShot, long intervalMillis, View.OnClickListener listener) {
        super(oneShot, intervalMillis);
        this.listener = listener;
    }
}
