package com.mmc.linghit.login.view;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker login SDK's page title bar (the `titleBar` of its BaseFragment): a back
 * button and a left text on the left, the title in the middle, a text on the right.
 */
public class LoginTitleBar extends FrameLayout {
    public TextView leftBackBtn;
    public TextView secondTextView;
    public TextView titleTextView;
    public TextView thirdTextView;

    public LoginTitleBar(final Context context) {
        super(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        leftBackBtn = addText(context, "返回", Gravity.START | Gravity.CENTER_VERTICAL);
        leftBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
        secondTextView = addText(context, "", Gravity.START | Gravity.CENTER_VERTICAL);
        secondTextView.setVisibility(GONE);
        titleTextView = addText(context, "", Gravity.CENTER);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        thirdTextView = addText(context, "", Gravity.END | Gravity.CENTER_VERTICAL);
        thirdTextView.setVisibility(GONE);
    }

    private TextView addText(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public View getLeftBackBtn() {
        return leftBackBtn;
    }

    public void setTitle(int resId) {
        titleTextView.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    /** Visibility of back button, left text, title and right text, in that order. */
    public void setViewVisibility(int back, int second, int title, int third) {
        leftBackBtn.setVisibility(back);
        secondTextView.setVisibility(second);
        titleTextView.setVisibility(title);
        thirdTextView.setVisibility(third);
    }
}
