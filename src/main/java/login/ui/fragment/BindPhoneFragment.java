/*
 * Binds a third-party account, passed in the arguments under "data", to a phone number, or to an
 * email address when the argument "type" is "email". onCreate builds the LoginUIHelper,
 * onViewCreated picks the mode and adapts the shared phone layout, and onConfirm hands the account
 * and code to bindThirdAccount.
 */
package login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.mmc.linghit.login.R;
import com.mmc.linghit.login.helper.LoginUIHelper;
import com.mmc.linghit.login.http.ThirdUserInFo;

public class BindPhoneFragment extends BaseLoginFragment {
    public Button confirmButton3;
    /**
     * Starts true and is cleared only in onViewCreated; onConfirm reads it to choose how the
     * account string is built.
     */
    public boolean usePhone = true;
    public LoginUIHelper loginHelper;

    public BindPhoneFragment() {
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.linghit_bindphone_frag, viewGroup, false);
    }

    @Override
    public void onConfirm() {
        Bundle arguments = this.getArguments();
        // The fragment needs an arguments bundle; with no ThirdUserInFo under "data", confirming
        // does nothing.
        ThirdUserInFo thirdUser = (ThirdUserInFo) arguments.getSerializable("data");
        if (thirdUser != null) {
            String code = codeEdit.getText().toString().trim();
            LoginUIHelper helper = loginHelper;
            FragmentActivity activity = this.getActivity();
            String account;
            // Phone mode sends getFullPhone and email mode sends getPhone, following usePhone as
            // onViewCreated set it.
            if (usePhone) {
                account = this.getFullPhone();
            } else {
                account = this.getPhone();
            }

            helper.bindThirdAccount(activity, thirdUser, account, code);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loginHelper = new LoginUIHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = this.getArguments();
        if ("email".equals(arguments.getString("type"))) {
            usePhone = false;
        }

        if (usePhone) {
            titleBar.setTitle(R.string.linghit_login_hint_phone_9);
        } else {
            titleBar.setTitle(R.string.linghit_login_hint_phone_90);
        }

        // In email mode the phone field is looked up again, switched to input type 1 (plain text)
        // with an address hint, and the area-code button is hidden.
        if (!usePhone) {
            phoneEdit = (EditText) view.findViewById(R.id.linghit_login_phone_number_et);
            phoneEdit.setInputType(1);
            phoneEdit.setHint(R.string.linghit_login_hint_phone1);
            areaButton = (Button) view.findViewById(R.id.linghit_login_phone_number_area_btn);
            areaButton.setVisibility(View.GONE);
        }

        confirmButton3 = (Button) view.findViewById(R.id.linghit_login_confirm_btn);
        confirmButton3.setOnClickListener(this);
        confirmButton3.setText(R.string.linghit_login_login_save);
    }
}
