/*
 * Gives a button a darker version of its bitmap background while pressed. When a background is
 * set, a state list is built from a tinted copy of that bitmap; each state change selects the
 * tinted copy or a transparent drawable, and onDraw paints it over the button's content across its
 * whole size. Backgrounds that are not bitmaps get no overlay.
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
import android.widget.Button;

/**
 * 带点击效果的按钮
 */
public class TouchButton extends Button {

	/*
	 * 保存当前将要显示的前景，多用于按钮被点击时的效果
	 * TouchButton使用其自身背景作为该前景。
	 */
	public Drawable foregroundDrawable;
	/**
	 * ANDed into each non-zero pixel: with 0x60000000 an opaque pixel becomes black at alpha 0x60,
	 * about 38%, while a pixel of alpha 0x80 becomes fully transparent, as 0x80 & 0x60 is 0.
	 */
	public int touchColor = 0x60000000;
	
	public Rect bounds = new Rect();

	/**
	 * Builds the foreground drawable from the background
	 */
	public final void initForeground() {
		setupForegroundDrawable(getBackground());
	}
	
	/**
	 * Update the foreground drawable
	 */
	private void setupForegroundDrawable(Drawable d) {
		if (d instanceof BitmapDrawable) {
			Context context = getContext();
			foregroundDrawable = createStateDrawable(d);
			foregroundDrawable.setCallback(this);
		} else {
			foregroundDrawable = null;
		}
	}
	
	public StateListDrawable createStateDrawable(Drawable imageDrawable) {
		StateListDrawable sd = new StateListDrawable();
		Drawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);

		BitmapDrawable d = (BitmapDrawable) imageDrawable;
		// Tinting a mutable ARGB_8888 copy leaves the background's own bitmap untouched.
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

		// StateListDrawable uses the first entry that matches, so the pressed entry must come
		// before the plain enabled one.
		sd.addState(View.PRESSED_ENABLED_STATE_SET, new BitmapDrawable(getResources(), bi));
		sd.addState(View.ENABLED_STATE_SET, transparentDrawable);
		sd.addState(View.EMPTY_STATE_SET, transparentDrawable);
		return sd;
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
			// bounds spans the whole view, kept current by onSizeChanged.
			foregroundDrawable.setBounds(bounds);
			foregroundDrawable.draw(canvas);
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
		setupForegroundDrawable(d);
	}

	public TouchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Built again here because touchColor is only initialised after the superclass constructor
		// returns.
		initForeground();
	}

	public TouchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initForeground();
	}

	/**
	 * 设置点击效果颜色，默认为0x60000000
	 */
	public void setTouchColor(int touchColor) {
		// Only overlays built later use the new colour.
		this.touchColor = touchColor;
	}
}
