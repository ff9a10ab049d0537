/*
 * Gives an image button a darker copy of its bitmap image while pressed, falling back to its
 * bitmap background when it has no image. Every change of image or background rebuilds a state
 * list holding a tinted copy for the pressed state and a transparent drawable otherwise;
 * drawableStateChanged selects the entry and onDraw paints it over the content. When an image
 * exists, the overlay is drawn through the same padding offset and image matrix as the image, so
 * it covers exactly the drawn picture; otherwise it fills the view.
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
import android.widget.ImageButton;

public class TouchImageButton extends ImageButton {

	/*
	 * 保存当前将要显示的前景，多用于按钮被点击时的效果
	 * TouchImageButton使用其自身图片（没有时使用背景）作为该前景。
	 */
	public Drawable foregroundDrawable;
	/**
	 * Only its alpha bits survive the AND in createStateDrawable, so the default turns opaque
	 * pixels black at alpha 0x60.
	 */
	public int touchColor = 0x60000000;
	
	public Rect bounds = new Rect();

	public final void init() {
		updateForeground();
	}
	
	public StateListDrawable createStateDrawable(Drawable imageDrawable) {
		StateListDrawable sd = new StateListDrawable();
		Drawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);

		BitmapDrawable d = (BitmapDrawable) imageDrawable;
		// The tint is applied to a mutable copy, leaving the source bitmap unchanged.
		Bitmap bi = d.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
		int w = bi.getWidth();
		int h = bi.getHeight();
		int[] ps = new int[w * h];
		bi.getPixels(ps, 0, w, 0, 0, w, h);
		for (int i = 0; i < w * h; ++i) {
			if(ps[i] != 0) {
				ps[i] &= touchColor;
			}
		}
		bi.setPixels(ps, 0, w, 0, 0, w, h);

		// The first matching entry wins, so the pressed entry must precede the enabled one.
		sd.addState(View.PRESSED_ENABLED_STATE_SET, new BitmapDrawable(getResources(), bi));
		sd.addState(View.ENABLED_STATE_SET, transparentDrawable);
		sd.addState(View.EMPTY_STATE_SET, transparentDrawable);
		return sd;
	}
	
	public final void updateForeground() {
		// The image takes priority and the background is only the fallback. With neither present,
		// or with one that is not a bitmap, the overlay is cleared.
		Drawable d = getDrawable();
		if(d == null) {
			d = getBackground();
		}
		if (d instanceof BitmapDrawable) {
			Context context = getContext();
			foregroundDrawable = createStateDrawable(d);
			foregroundDrawable.setCallback(this);
		} else {
			foregroundDrawable = null;
		}
	}
	
	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
		if(foregroundDrawable != null) {
			if(foregroundDrawable.isStateful()) {
				foregroundDrawable.setState(getDrawableState());
			}
			invalidate();
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(foregroundDrawable != null) {            
			Drawable image = getDrawable();
			if(image != null) {
				// Image bounds plus the padding offset and image matrix line the overlay up with
				// the scaled picture; the save and restore keep that transform from reaching later
				// drawing.
				foregroundDrawable.setBounds(image.getBounds());
				int saveCount = canvas.save();
				canvas.translate(getPaddingLeft(), getPaddingTop());
				canvas.concat(getImageMatrix());
				foregroundDrawable.draw(canvas);
				canvas.restoreToCount(saveCount);
			} else {
				// With no image, the overlay was built from the background and covers the whole
				// view.
				foregroundDrawable.setBounds(bounds);
				foregroundDrawable.draw(canvas);
			}
		}
	}
	
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bounds.set(0, 0, w, h);
	}
	
	@Deprecated
	@Override
	public void setBackgroundDrawable(Drawable d) {
		super.setBackgroundDrawable(d);
		updateForeground();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Each image change rebuilds the overlay from the new picture.
		updateForeground();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		updateForeground();
	}

	public TouchImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// init rebuilds the overlay now that touchColor holds its initial value.
		init();
	}

	public TouchImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 设置点击效果颜色，默认为0x60000000
	 */
	public void setTouchColor(int touchColor) {
		// Takes effect only when the overlay is next rebuilt, such as on a new image or
		// background.
		this.touchColor = touchColor;
	}
}
