/*
 * ARouter NavCallback adapter that passes each routing event on to an optional NavigationCallback,
 * checking for a null delegate before every call.
 */
package app.core.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 将路由回调转发给NavigationCallback的适配器。
 */
 public final class NavigationCallbackWrapper extends NavCallback {
    public final NavigationCallback callback;

    public NavigationCallbackWrapper(NavigationCallback delegate) {
        this.callback = delegate;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (callback != null) {
            callback.onArrival(postcard);
        }
    }

    @Override
    public void onFound(Postcard postcard) {
        // On found, lost and interrupt the NavCallback base runs before the delegate; onArrival
        // calls the delegate alone.
        super.onFound(postcard);
        if (callback != null) {
            callback.onFound(postcard);
        }
    }

    @Override
    public void onLost(Postcard postcard) {
        super.onLost(postcard);
        if (callback != null) {
            callback.onLost(postcard);
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        super.onInterrupt(postcard);
        if (callback != null) {
            callback.onInterrupt(postcard);
        }
    }

}
