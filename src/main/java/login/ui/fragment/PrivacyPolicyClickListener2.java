package login.ui.fragment;

import android.view.View;

import app.ui.DebouncedClickListener;

import com.mmc.linghit.login.core.LoginMsgHandler;

/**
 * Opens the page with argument 1. The user agreement listener is the same except that it passes 2.
 */
public class PrivacyPolicyClickListener2 extends DebouncedClickListener {

    public final LoginFragment fragment;

    public PrivacyPolicyClickListener2(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        LoginMsgHandler.getInstance().msgClick.goToPrivacyActivity(fragment.getActivity(), 1);
    }
}
