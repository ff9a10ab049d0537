/*
 * Turns the content's persistent drawing cache off while the slide-in runs and back to all caches
 * when it ends. Unlike the dismiss listener, it leaves the animating flag untouched.
 */
package app.share.dialog;

import android.view.ViewGroup;
import android.view.animation.Animation;

public class ShowAnimationListener implements Animation.AnimationListener {

    public final ShareBottomSheetDialog dialog;

    public ShowAnimationListener(ShareBottomSheetDialog shareBottomSheetDialog) {
        dialog = shareBottomSheetDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((ViewGroup) dialog.contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        ((ViewGroup) dialog.contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
    }
}
