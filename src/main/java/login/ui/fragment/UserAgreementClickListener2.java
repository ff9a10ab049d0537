package login.ui.fragment;

import android.view.View;

import app.ui.DebouncedClickListener;

import com.mmc.linghit.login.core.LoginMsgHandler;

/**
 * Opens the page with argument 2. The privacy policy listener is the same except that it passes 1.
 */
public class UserAgreementClickListener2 extends DebouncedClickListener {

    public final LoginFragment fragment;

    public UserAgreementClickListener2(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        LoginMsgHandler.getInstance().msgClick.goToPrivacyActivity(fragment.getActivity(), 2);
    }
}
