/*
 * Debounced handler for the first privacy text on the quick-login screen; it opens the privacy
 * page with argument 1, where PrivacyPolicyClickListener passes 2.
 */
package login.ui.fragment;

import android.view.View;

import app.ui.DebouncedClickListener;
import com.mmc.linghit.login.core.LoginMsgHandler;

public class UserAgreementClickListener extends DebouncedClickListener {
    public final QuickLoginFragment fragment;

    public UserAgreementClickListener(QuickLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        LoginMsgHandler.getMsgHandler().msgClick.goToPrivacyActivity(fragment.getActivity(), 1);
    }
}
