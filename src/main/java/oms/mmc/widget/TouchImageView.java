/*
 * Draws a pressed-state overlay over an ImageView whose image, or failing that background, is a
 * bitmap. Whenever the image or background is set, updateTouchDrawable builds a StateListDrawable
 * from a copy of that bitmap with each non-transparent pixel ANDed with touchColor.
 * drawableStateChanged passes the view's state to the overlay, which shows the tinted bitmap only
 * while pressed and enabled and is otherwise transparent. onDraw then paints the overlay over the
 * normal image.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
    /**
     * ANDed into every non-transparent overlay pixel; for example, pixel 0xFF3366CC with
     * 0x80FFFFFF gives 0x803366CC. setTouchColor changes only overlays built after it is called.
     */
    public int touchColor;
    /**
     * Null when neither image nor background is a BitmapDrawable, which turns off both overlay
     * drawing and state forwarding.
     */
    public Drawable touchDrawable;

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchColor = 0x60000000;
        bounds = new Rect();
        init();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchColor = 0x60000000;
        bounds = new Rect();
        init();
    }

    public final void init() {
        // An XML src makes the ImageView constructor call setImageDrawable before touchColor is
        // set, so the overlay is rebuilt here with the real touchColor.
        updateTouchDrawable();
    }

    /**
     * The image takes precedence; the background is used only when no image is set.
     */
    public final void updateTouchDrawable() {
        Drawable tmpDrawable = getDrawable();
        if (tmpDrawable == null) {
            tmpDrawable = getBackground();
        }
        // Only a bitmap gets an overlay; with no drawable or another kind it is cleared.
        if (tmpDrawable instanceof BitmapDrawable) {
            touchDrawable = createTouchStateDrawable(tmpDrawable);
            touchDrawable.setCallback(this);
        } else {
            touchDrawable = null;
        }
    }

    public StateListDrawable createTouchStateDrawable(Drawable paramDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        int[] states;
        ColorDrawable tmp = new ColorDrawable(Color.TRANSPARENT);
        Bitmap bitmap = null;
        Bitmap paramDrawableBitmap = null;
        paramDrawable = (BitmapDrawable) paramDrawable;
        paramDrawableBitmap = ((BitmapDrawable) paramDrawable)
                .getBitmap();
        // The copy is ARGB_8888 and mutable so setPixels can write the tint without touching the
        // source bitmap.
        bitmap = paramDrawableBitmap.copy(
                Bitmap.Config.ARGB_8888, true);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // One int per pixel in row-major order, read and written with a stride of the bitmap
        // width.
        int[] pixels = new int[bitmap.getWidth()
                * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, width, 0, 0, width,
                height);

        for (int index = 0; index < pixels.length; index++) {
            int pixel = pixels[index];

            if (pixel != Color.TRANSPARENT) {
                pixels[index] = pixels[index] & touchColor;
            }
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width,
                height);


        // StateListDrawable uses the first entry whose state set the view's state matches, so the
        // pressed-and-enabled entry must come first or the plain enabled entry would win during a
        // press.
        states = View.PRESSED_ENABLED_STATE_SET;
        stateListDrawable.addState(states, new BitmapDrawable(
                getResources(), bitmap));

        states = View.ENABLED_STATE_SET;
        stateListDrawable.addState(states, tmp);


        // The empty set matches any state, so a disabled view also gets the transparent layer.
        states = View.EMPTY_STATE_SET;
        stateListDrawable.addState(states, tmp);

        return stateListDrawable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchDrawable != null) {
            Drawable image = getDrawable();
            if (image != null) {
                // Drawn where the image is drawn: inside the padding, through the image matrix.
                touchDrawable.setBounds(image.getBounds());
                int saveCount = canvas.save();
                canvas.translate(getPaddingLeft(), getPaddingTop());
                canvas.concat(getImageMatrix());
                touchDrawable.draw(canvas);
                canvas.restoreToCount(saveCount);
            } else {
                // With no image the overlay was built from the background.
                touchDrawable.setBounds(bounds);
                touchDrawable.draw(canvas);
            }
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        if (touchDrawable != null) {
            if(touchDrawable.isStateful()) {
                touchDrawable.setState(getDrawableState());
            }

            // Invalidating on every state change repaints the overlay both when a press starts and
            // when it ends.
            invalidate();
        }
    }

    public Rect bounds;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An overlay built from the background covers the whole view, like the background.
        bounds.set(0, 0, w, h);
    }

    public void setTouchColor(int touchColor) {
        this.touchColor = touchColor;
    }

    @Override
    @Deprecated
    @SuppressWarnings("deprecation")
    public void setBackgroundDrawable(Drawable background) {
        // Each setter rebuilds the overlay after the superclass has stored the new drawable, so
        // updateTouchDrawable reads the new value.
        super.setBackgroundDrawable(background);
        updateTouchDrawable();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateTouchDrawable();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateTouchDrawable();
    }
}
