/*
 * A singleton built through its holder class. It creates one loader with itself, and both getters
 * return that same loader. Its load methods pass straight to loadUrlImage.
 */
package mmc.image;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Hands out the app's one image loader (GlideImageLoader).
 */
public class ImageLoaderManager {

    /**
     * Created once with the singleton, so every caller shares this loader and any config set on
     * it.
     */
    private final ImageLoader loader = new GlideImageLoader();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return Holder.INSTANCE;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public ImageLoader getImageLoader() {
        return loader;
    }

    /** True when the activity is gone or going, so nothing should be loaded into it. */
    public boolean isActivityDestroyed(Activity activity) {
        // Null counts as destroyed, and the null check comes first so the other calls never run on
        // null.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public boolean isActivityFinished(Activity activity) {
        return isActivityDestroyed(activity);
    }

    public void load(Activity activity, String url, ImageView image, int defResId) {
        // The argument order differs from the loader's: url comes before the image here.
        loader.loadUrlImage(activity, image, url, defResId);
    }

    public void loadImage(Activity activity, String url, ImageView image, int defResId) {
        loader.loadUrlImage(activity, image, url, defResId);
    }

    /**
     * Built on first access to INSTANCE, which is the first getInstance call.
     */
    public static class Holder {
        public static final ImageLoaderManager INSTANCE = new ImageLoaderManager();
    }
}
