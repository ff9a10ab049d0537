/*
 * Wraps an outside share listener and delivers start, complete and cancel events on the main
 * thread by posting them to a main-looper handler. Errors are passed on directly, on whatever
 * thread reports them.
 */
package app.share;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;

import com.mmc.core.share.listener.MMCShareActionListener;

public class ShareListenerProxy implements MMCShareActionListener {

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public MMCShareActionListener listener;//来自外部回调监听器

    public ShareTasks shareTasks = new ShareTasks();

    @Override
    public void onCancel(final Platform platform) {
        // The listener is checked inside the posted runnable, so whatever listener is set when the
        // runnable runs is the one that gets the event.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCancel(platform);
                }
            }
        });

    }

    @Override
    public void onComplete(final Platform platform) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform);
                }
            }
        });
    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        // This path skips the handler, so an error reported from a worker thread reaches onError
        // on that same worker thread.
        throwable.getMessage();
        if (listener != null) {
            listener.onError(platform, throwable);
        }
    }

    @Override
    public void onStartShare(final Platform platform) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartShare(platform);
                }
            }
        });
    }
}
