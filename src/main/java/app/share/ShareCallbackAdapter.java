/*
 * Passes the share platform SDK's callbacks on to the listener held by a ShareImageTask. The
 * action codes and the result map are dropped, and only the platform and any error are forwarded.
 */
package app.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mmc.core.share.listener.MMCShareActionListener;

import java.util.HashMap;

/**
 * shareSDK 分享回调代理类
 */
public class ShareCallbackAdapter implements PlatformActionListener {

    /**
     * The owning task, whose listener field is where events are forwarded.
     */
    public final ShareTasks.ShareImageTask task;

    public ShareCallbackAdapter(ShareTasks.ShareImageTask shareImageTask) {
        task = shareImageTask;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The task's listener is read when the callback fires and may be null, in which case the
        // event is silently dropped.
        MMCShareActionListener listener = task.listener;
        if (listener != null) {
            listener.onComplete(platform);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        MMCShareActionListener listener = task.listener;
        if (listener != null) {
            listener.onError(platform, throwable);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        MMCShareActionListener listener = task.listener;
        if (listener != null) {
            listener.onCancel(platform);
        }
    }
}
