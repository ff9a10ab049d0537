package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView (JitPack only): an ImageView that plays nothing;
 * startAnimation() / stopAnimation() switch its running state (isAnimating()).
 */
public class SVGAImageView extends ImageView {
    private boolean isAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        isAnimating = true;
    }

    public void stopAnimation() {
        isAnimating = false;
    }

    public boolean isAnimating() {
        return isAnimating;
    }
}
