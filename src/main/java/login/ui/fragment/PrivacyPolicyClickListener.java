/*
 * Debounced handler for the second privacy text on the quick-login screen; it opens the privacy
 * page with argument 2, where UserAgreementClickListener passes 1.
 */
package login.ui.fragment;

import android.view.View;

import app.ui.DebouncedClickListener;
import com.mmc.linghit.login.core.LoginMsgHandler;

public class PrivacyPolicyClickListener extends DebouncedClickListener {
    public final QuickLoginFragment fragment;

    public PrivacyPolicyClickListener(QuickLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        LoginMsgHandler.getMsgHandler().msgClick.goToPrivacyActivity(fragment.getActivity(), 2);
    }
}
