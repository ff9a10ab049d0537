/*
 * On a close tap, logs an analytics event, lets msgClick route to the app's main screen and record
 * the skip when it is set, then finishes the activity.
 */
package login.ui.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 点击关闭
 */
public class LoginCloseClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginCloseClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(fragment.getActivity(), "plug_login_btn", "点击关闭");
        if (fragment.msgClick != null) {
            fragment.msgClick.goAppMain(fragment.getActivity());
            fragment.msgClick.clickSkip(fragment.getActivity());
        }
        // Runs even when msgClick is null, so the screen always closes.
        fragment.getActivity().finish();
    }
}
