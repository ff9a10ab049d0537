/*
 * A RadioGroup that keeps one selection among radio buttons placed inside child containers. When a
 * container child is added, addView gives each radio button directly inside it a touch handler. On
 * finger lift, that handler checks the button and unchecks every other radio button up to two
 * levels below this group. It then reports the button's id to the listener stored by the
 * overridden setOnCheckedChangeListener. getCheckId searches the same two levels for the first
 * checked button.
 */
package oms.mmc.pay.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 多重的radiogroup组件
 */
public class MutiRadioGroup extends RadioGroup {
	/**
	 * Set only through setOnCheckedChangeListener and called only by the touch handlers, not by
	 * RadioGroup itself.
	 */
	public android.widget.RadioGroup.OnCheckedChangeListener checkedChangeListener;

	public MutiRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Radio buttons added directly are not containers and get no handler here. Buttons added
		// to a container after it joins this group get no handler either.
		if (child instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) child;
			int count = vg.getChildCount();
			for (int i = 0; i < count; i++) {
				View view2 = vg.getChildAt(i);
				if (view2 instanceof RadioButton) {
					final RadioButton radioButton = (RadioButton) view2;
					radioButton.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// Returning true consumes every touch event. Only the finger lifting
							// checks the button and fires the listener, once per tap; a cancelled
							// gesture changes nothing.
							if (event.getAction() != MotionEvent.ACTION_UP) {
								return true;
							}
							radioButton.setChecked(true);

							RadioGroup rg = MutiRadioGroup.this;
							RadioButton rb = radioButton;
							int subcount = rg.getChildCount();
							// Walks the direct children and one level of nested containers; a
							// radio button two containers deep is neither checked nor unchecked.
							for (int j = 0; j < subcount; j++) {
								View subview = rg.getChildAt(j);
								if (subview instanceof RadioButton) {
									RadioButton subrb = (RadioButton) subview;
									if (subview == rb) {
										subrb.setChecked(true);
									} else {
										subrb.setChecked(false);
									}

								}else if (subview instanceof ViewGroup) {//如果当前父容器的子容器还是容器，那么下面继续
									ViewGroup subgroup=(ViewGroup)subview;
									int childsubcount=subgroup.getChildCount();
									for (int k = 0; k < childsubcount; k++) {
										View csub = subgroup.getChildAt(k);
										if (csub instanceof RadioButton) {
											RadioButton csubrb = (RadioButton) csub;
											if (csub == rb) {
												csubrb.setChecked(true);
											} else {
												csubrb.setChecked(false);
											}

										}
									}
								}
							}
							if (checkedChangeListener != null) {
								checkedChangeListener.onCheckedChanged(MutiRadioGroup.this, radioButton.getId());
							}

							return true;
						}
					});
				}
			}
		}
		super.addView(child, index, params);
	}

	/**
	 * 获取选中的ID
	 */
	public int getCheckId() {
		// Returns the id of the first checked button in child order, or 0 when no button in the
		// two levels searched is checked.
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			if (view instanceof RadioButton) {
				RadioButton rb = (RadioButton) view;
				if (rb.isChecked()) {
					return rb.getId();
				}
			} else if (view instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) view;
				int subcount = vg.getChildCount();
				for (int j = 0; j < subcount; j++) {
					View subview = vg.getChildAt(j);
					if (subview instanceof RadioButton) {
						RadioButton subrb = (RadioButton) subview;
						if (subrb.isChecked()) {
							return subrb.getId();
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Keeps the listener here instead of passing it to RadioGroup, so check changes made by the
	 * base group never reach it.
	 */
	@Override
	public void setOnCheckedChangeListener(android.widget.RadioGroup.OnCheckedChangeListener listener) {
		this.checkedChangeListener = listener;
	}

}
