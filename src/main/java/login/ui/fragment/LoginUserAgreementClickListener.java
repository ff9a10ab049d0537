package login.ui.fragment;

import android.view.View;

import app.ui.DebouncedClickListener;

import com.mmc.linghit.login.core.LoginMsgHandler;

/**
 * Opens the user agreement (argument 1). The privacy policy listener is the same except that it
 * passes 2.
 */
public class LoginUserAgreementClickListener extends DebouncedClickListener {

    public final LoginFragment fragment;

    public LoginUserAgreementClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        LoginMsgHandler.getInstance().msgClick.goToPrivacyActivity(fragment.getActivity(), 1);
    }
}
