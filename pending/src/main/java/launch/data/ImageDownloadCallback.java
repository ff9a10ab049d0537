package launch.data;

import android.app.Activity;
import android.graphics.Bitmap;

import com.mmc.core.share.MMCLaunchImageTools;

import i.i.a.d.b_2;
import i.i.a.i.a_2;
import app.utils.ChannelUtils;

/**
 * 下载图片
 */
public final class ImageDownloadCallback extends b_2 {

    public final Activity activity;
    public final String imageUrl;
    public final MMCLaunchImageTools.OnDownloadLinstener listener;

    public ImageDownloadCallback(Activity activity, String imageUrl, MMCLaunchImageTools.OnDownloadLinstener listener) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    /**
     * Saves the bitmap under its URL, then shows the guide. With an invalid activity or a null
     * bitmap, nothing is saved and showGuide is not called.
     */
    @Override
    public void onSuccess(a_2<Bitmap> response) {
        if (ChannelUtils.isActivityInvalid(activity)) {
            return;
        }

        Bitmap bitmap = response.a;
        if (bitmap != null) {
            // A new ImageCache also starts the background size check.
            ImageCache imageCache = new ImageCache(activity);
            imageCache.saveBitmap(imageUrl, bitmap);

            if (listener != null) {
                listener.showGuide();
            }
        }
    }
}
