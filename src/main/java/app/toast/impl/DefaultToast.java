/*
 * Shows Android toasts on the main thread, with an optional centred position. Every show method
 * ends in showOnMainThread. It switches to the application context, saves and clears the one-shot
 * centre flag, and wraps a ToastRunnable that restores the flag just before showToast builds the
 * toast. Calls made on the main thread run at once; calls from other threads are posted to a
 * main-looper Handler.
 */
package app.toast.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import oms.mmc.liba_base.utils.toast.IToast;

/**
 * <h2>默认的Toast实现</h2>
 */
public class DefaultToast implements IToast {

    public Toast mToast;

    /**
     * A one-shot setting: setCenter affects only the next toast requested, because
     * showOnMainThread and showToast both reset it to false.
     */
    public volatile boolean gravityCenter = false;

    @Override
    public void setCenter(boolean showCenter) {
        this.gravityCenter = showCenter;
    }

    @Override
    public void showMsg(Context context, int msg) {
        // A null context returns before the resource lookup; the String overloads reach the same
        // check inside showOnMainThread.
        if (context == null) return;
        String message = context.getResources().getString(msg);
        showOnMainThread(context, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showMsgLong(Context context, int msg) {
        if (context == null) return;
        String message = context.getResources().getString(msg);
        showOnMainThread(context, message, Toast.LENGTH_LONG);
    }

    @Override
    public void showMsg(Context context, String msg) {
        showOnMainThread(context, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showMsgLong(Context context, String msg) {
        showOnMainThread(context, msg, Toast.LENGTH_LONG);
    }

    public void showToast(Context context, String msg, int length) {
        mToast = Toast.makeText(context, msg, length);
        if (gravityCenter) {
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.show();
        // Reset after each show; showOnMainThread gives a queued toast the flag it was queued with.
        gravityCenter = false;
    }

    public final void showOnMainThread(Context context, String message, int length) {
        if (context == null) return;
        context = context.getApplicationContext();
        final boolean center = gravityCenter;
        gravityCenter = false;
        final Runnable toast = new ToastRunnable(this, context, message, length);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                gravityCenter = center;
                toast.run();
            }
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }
}
