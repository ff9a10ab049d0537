/*
 * Makes an ImageView ignore presses that land on transparent pixels by testing the alpha byte of
 * its drawing cache at the touch point.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class TrapezioidImageView extends ImageView {
    public TrapezioidImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onTouchEvent samples this cache, so it must stay enabled.
        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_LOW);
    }

    public TrapezioidImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_LOW);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        boolean result = false;
        float x = ev.getX();
        float y = ev.getY();
        Bitmap bitmap = getDrawingCache();
        if (bitmap != null) {
            int xx = (int) x;
            int yy = (int) y;
            // only touches on non-transparent pixels count as hits
            if (xx >= 0 && xx < getWidth() && yy >= 0 && yy < getHeight()) {
                if ((bitmap.getPixel(xx, yy) & 0xff000000) != 0) {
                    result = true;
                }
            }
        }
        if (result) {
            return super.onTouchEvent(ev);
        }

        // Refusing a missed ACTION_DOWN lets the gesture go to views underneath; later events of a
        // gesture that began on an opaque pixel still reach super even when they move over
        // transparency.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }

        return super.onTouchEvent(ev);
    }
}
