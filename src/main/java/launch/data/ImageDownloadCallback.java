/*
 * Receives the launch image fetched by the OkGo request, stores it in ImageCache under its URL,
 * and then tells the listener to show the guide. Nothing happens if the Activity is no longer
 * valid or the body is null, so the listener is told only after a bitmap has been handed to the
 * cache.
 */
package launch.data;

import android.app.Activity;
import android.graphics.Bitmap;

import com.mmc.core.share.MMCLaunchImageTools;

import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import app.pay2.PayManager;

/**
 * 下载图片
 */
public final class ImageDownloadCallback extends BitmapCallback {

    public final Activity activity;
    public final String imageUrl;
    public final MMCLaunchImageTools.OnDownloadLinstener listener;

    public ImageDownloadCallback(Activity activity, String imageUrl, MMCLaunchImageTools.OnDownloadLinstener listener) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Response<Bitmap> response) {
        if (PayManager.isContextInvalid(activity)) {
            return;
        }

        Bitmap bitmap = response.body();
        if (bitmap != null) {
            ImageCache imageCache = new ImageCache(activity);
            // This key is the same "img" value stored as img_url, which LaunchGuideDialog later
            // reads back through launchInfo.imageUrl.
            imageCache.saveBitmap(imageUrl, bitmap);

            if (listener != null) {
                listener.showGuide();
            }
        }
    }
}
