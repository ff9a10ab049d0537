package login.ui.fragment;

import android.view.View;

import app.ui.DebouncedClickListener;

import com.mmc.linghit.login.core.LoginMsgHandler;

/**
 * Opens the privacy policy (argument 2). The user agreement listener is the same except that it
 * passes 1.
 */
public class LoginPrivacyPolicyClickListener extends DebouncedClickListener {

    public final LoginFragment fragment;

    public LoginPrivacyPolicyClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        LoginMsgHandler.getInstance().msgClick.goToPrivacyActivity(fragment.getActivity(), 2);
    }
}
