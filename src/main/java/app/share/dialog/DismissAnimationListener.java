/*
 * Follows the slide-out animation of a ShareBottomSheetDialog. It marks the dialog as animating
 * while the animation runs, and at the end closes the dialog without starting another animation.
 */
package app.share.dialog;

import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class DismissAnimationListener implements Animation.AnimationListener {
    /**
     * 当前的BottomSheetDialog对象
     */
    public final ShareBottomSheetDialog dialog;

    public DismissAnimationListener(ShareBottomSheetDialog shareBottomSheetDialog) {
        dialog = shareBottomSheetDialog;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.animating = false;

        ((ViewGroup) dialog.contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);

        // Closing is posted to the view's queue so the window is removed after this animation
        // callback returns, and any failure there is caught.
        dialog.contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ShareBottomSheetDialog.finishDismiss(dialog);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        });

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        /*NOTHING*/
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // While this flag is set, further dismiss calls are ignored until the animation ends.
        dialog.animating = true;

        ((ViewGroup) dialog.contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
    }
}
