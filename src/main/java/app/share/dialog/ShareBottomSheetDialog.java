/*
 * Adds slide animations to the share dialog. show moves the content up from one full height below
 * its place, and dismiss moves it down by its own height before the window is actually closed.
 * Both animations take 180 ms with deceleration.
 */
package app.share.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.mmc.core.share.R;

public abstract class ShareBottomSheetDialog extends BaseShareDialog {

    public static final String TAG = ShareBottomSheetDialog.class.getSimpleName();
    /**
     * dialog是否正在执行动画
     */
    public boolean animating = false;

    public ShareBottomSheetDialog(Context context) {
        super(context, R.style.base_bottom_sheet_dialog);
    }

    @Override
    public void dismiss() {

        // A dismiss while an animation is flagged is ignored, and with no content view the call
        // does nothing at all.
        if (!animating && contentView != null) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);

            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(animation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(180);
            // Fill-after keeps the content at its off-screen end position until the listener
            // closes the dialog.
            animationSet.setFillAfter(true);
            animationSet.setAnimationListener(new DismissAnimationListener(this));
            contentView.startAnimation(animationSet);
        }
    }

    public static void finishDismiss(ShareBottomSheetDialog dialog) {
        // Closes without animation; the dismiss listener calls this once the slide-out ends.
        dialog.dismissImmediately();
    }

    @Override
    public void show() {
        // Showing a dialog that is already visible does nothing, so the entry animation is not
        // replayed.
        if (isShowing()) {
            return;
        }
        super.show();
        if (contentView != null) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(animation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(180);
            animationSet.setFillAfter(true);
            animationSet.setAnimationListener(new ShowAnimationListener(this));
            contentView.startAnimation(animationSet);
        }
    }
}
