/*
 * Contract for loading images from a file, a URL or a resource into an ImageView, or into a Bitmap
 * that LoadImageCallback delivers, plus cache clearing and configuration. It extends Serializable,
 * so a loader can be passed wherever a Serializable is needed.
 */
package mmc.image;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * The app's image loader (implemented by GlideImageLoader).
 */
public interface ImageLoader extends Serializable {

    void loadFileImage(Activity activity, ImageView image, String filePath, int defResId);

    void loadUrlImage(Activity activity, ImageView image, String url, int defResId);

    void loadUrlImageToRound(Activity activity, ImageView image, String url, int defResId);

    void loadUrlImageToCorner(Activity activity, ImageView image, String url, int defResId);

    /**
     * Same as the other corner overload, but with an explicit radius.
     */
    void loadUrlImageToCorner(Activity activity, ImageView image, String url, int defResId, int radius);

    void loadDrawableResId(Activity activity, ImageView image, int resId);

    /**
     * The result comes through the callback's onSuccess or onFail, not as a return value.
     */
    void loadImageToBitmap(Activity activity, String url, LoadImageCallback loadCallback);

    void clearMemoryCache(Activity activity);

    void setLoadConfig(LoadConfig config);
}
