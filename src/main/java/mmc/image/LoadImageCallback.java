/*
 * Gets the outcome of one bitmap load: the bitmap, or a failure.
 */
package mmc.image;

import android.graphics.Bitmap;

/**
 * Result of ImageLoader.loadImageToBitmap.
 */
public interface LoadImageCallback {

    void onSuccess(Bitmap bitmap);

    void onFail();
}
