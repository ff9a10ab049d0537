/*
 * Debounced handler for the quick-login screen's other-login button. Unless the privacy box is
 * checked, it only shows a toast asking the user to agree to the service agreement and privacy
 * policy. Otherwise it logs an analytics event, opens the older login flow and finishes this
 * activity.
 */
package login.ui.fragment;

import android.view.View;
import android.widget.Toast;

import app.ui.DebouncedClickListener;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.umeng.analytics.MobclickAgent;

public class OtherLoginClickListener extends DebouncedClickListener {
    public final QuickLoginFragment fragment;

    public OtherLoginClickListener(QuickLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (!fragment.privacyCheckBox.isChecked()) {
            Toast.makeText(fragment.getActivity(), "请同意《服务协议》和《隐私政策》", Toast.LENGTH_LONG).show();
            return;
        }

        MobclickAgent.onEvent(fragment.getActivity(), "plug_login_btn", "点击其他方式登录");

        LoginMsgHandler.getMsgHandler().msgClick.goOldLogin(fragment.getActivity());
        fragment.getActivity().finish();
    }
}
