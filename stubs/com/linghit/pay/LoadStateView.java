// Stand-in for the maker's pay SDK (com.linghit.pay): switches between content, loading, error and empty views.
package com.linghit.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadStateView extends FrameLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_SUCCESS = 4;

    public TextView emptyText;
    public ImageView emptyImage;
    private final View loadingView;
    private final TextView errorView;
    private final LinearLayout emptyView;

    public LoadStateView(Context context) {
        this(context, null);
    }

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingView = new ProgressBar(context);
        addView(loadingView, center);
        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        addView(errorView, new LayoutParams(center));
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyImage = new ImageView(context);
        emptyText = new TextView(context);
        emptyView.addView(emptyImage);
        emptyView.addView(emptyText);
        addView(emptyView, new LayoutParams(center));
        show(STATE_LOADING, null);
    }

    /** Shows (true) or hides (false) this view as the waiting indicator. */
    public void showWaiting(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    private void show(int state, OnClickListener retry) {
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        emptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        setOnClickListener(state == STATE_ERROR ? retry : null);
        setClickable(state == STATE_ERROR);
    }

    /** Shows the content for STATE_SUCCESS, otherwise the state view in the given state. */
    public static void setState(View content, LoadStateView stateView, int state, OnClickListener retry) {
        if (content != null) {
            content.setVisibility(state == STATE_SUCCESS ? VISIBLE : GONE);
        }
        if (stateView != null) {
            stateView.setVisibility(state == STATE_SUCCESS ? GONE : VISIBLE);
            stateView.show(state, retry);
        }
    }

    public static void showState(View content, LoadStateView stateView, int state, OnClickListener retry) {
        setState(content, stateView, state, retry);
    }
}
