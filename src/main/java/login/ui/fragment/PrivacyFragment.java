/*
 * Shows the privacy text on its own titled page: createContentView inflates the layout, and
 * onViewCreated sets the title and fills the text view from a string resource.
 */
package login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mmc.linghit.login.R;

import login.ui.base.BaseFragment;

public class PrivacyFragment extends BaseFragment {
    public PrivacyFragment() {
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.linghit_privacy_frag, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        titleBar.setTitle(R.string.linghit_login_login_regist2);
        TextView privacyText = (TextView) view.findViewById(R.id.linghit_privacy_tv);
        privacyText.setText(R.string.linghit_privacy_txt);
    }
}
