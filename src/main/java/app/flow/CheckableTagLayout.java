/*
 * A frame layout that holds a checked flag and reports it as the checked drawable state, so a
 * state-list background can show whether a tag is selected. The first child is the tag's content
 * view.
 */
package app.flow;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class CheckableTagLayout extends FrameLayout implements Checkable {

    public CheckableTagLayout(Context context) {
        super(context);
    }

    public boolean mIsChecked;
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged in without growing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only on a real change, so setting the same value does
        // nothing.
        if (mIsChecked != checked) {
            mIsChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!mIsChecked);
    }
}
