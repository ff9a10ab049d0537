package com.mmc.linghit.login.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker login SDK's two-tab switch between code login ("快捷登录", direct) and
 * password login ("账号登录").
 */
public class LogintabLayout extends LinearLayout implements View.OnClickListener {
    private final TextView directTab;
    private final TextView accountTab;
    private ILoginWayChange wayChange;

    public LogintabLayout(Context context) {
        this(context, null);
    }

    public LogintabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        directTab = addTab(context, "快捷登录");
        accountTab = addTab(context, "账号登录");
        setDirectLogin(true);
    }

    private TextView addTab(Context context, String text) {
        TextView tab = new TextView(context);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setOnClickListener(this);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    public void setWayChange(ILoginWayChange wayChange) {
        this.wayChange = wayChange;
    }

    /** Marks the selected tab without notifying the listener. */
    public void setDirectLogin(boolean direct) {
        directTab.setSelected(direct);
        accountTab.setSelected(!direct);
        directTab.setTextColor(direct ? Color.BLACK : Color.GRAY);
        accountTab.setTextColor(direct ? Color.GRAY : Color.BLACK);
    }

    @Override
    public void onClick(View v) {
        boolean direct = v == directTab;
        setDirectLogin(direct);
        if (wayChange != null) {
            wayChange.loginDirect(direct);
        }
    }

    public interface ILoginWayChange {
        void loginDirect(boolean direct);
    }
}
