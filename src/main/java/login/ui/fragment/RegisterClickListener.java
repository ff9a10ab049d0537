/*
 * On a register tap, logs an analytics event and then, unless the fragment's hideLoginButton flag
 * is set, opens registration through msgClick when it is present.
 */
package login.ui.fragment;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * 点击注册
 */
public class RegisterClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public RegisterClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(fragment.getActivity(), "plug_login_btn", "点击注册");
        // With the flag set, the tap only records the analytics event.
        if (!fragment.hideLoginButton) {
            if (fragment.msgClick != null) {
                fragment.msgClick.goRegist(fragment.getActivity());
            }
        }
    }
}
