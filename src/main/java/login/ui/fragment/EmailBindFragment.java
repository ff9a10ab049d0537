/*
 * Screen for binding an email address, built on the phone-login layout: the phone field becomes a
 * plain-text address field and the area button is hidden. The send-code button triggers
 * VerifyCodeClickListener, which starts the 60-second CodeCountDownTimer on success. The confirm
 * button triggers EmailBindClickListener, which posts the address and code. loginHelper is created
 * in onCreate, before any click can use it.
 */
package login.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.mmc.linghit.login.R;
import com.mmc.linghit.login.helper.LoginUIHelper;

import login.ui.base.BaseFragment;

public class EmailBindFragment extends BaseFragment {
    public EditText emailInput;
    public Button areaButton;
    public View verifyLayout;
    public EditText verifyInput;
    public Button sendCodeButton;
    public Button confirmButton;
    public CountDownTimer countDownTimer;
    /**
     * Filled lazily by EmailBindClickListener on the first confirm.
     */
    public InputMethodManager inputMethodManager;
    public LoginUIHelper loginHelper;

    public EmailBindFragment() {
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.linghit_bind_email_frag, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loginHelper = new LoginUIHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching sendCodeButton after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        titleBar.setTitle("绑定邮箱");
        emailInput = (EditText) view.findViewById(R.id.linghit_login_phone_number_et);
        emailInput.setInputType(1);
        emailInput.setHint(R.string.linghit_login_hint_phone1);
        areaButton = (Button) view.findViewById(R.id.linghit_login_phone_number_area_btn);
        areaButton.setVisibility(View.GONE);
        confirmButton = (Button) view.findViewById(R.id.linghit_login_confirm_btn);
        confirmButton.setText(R.string.oms_mmc_confirm);
        confirmButton.setOnClickListener(new EmailBindClickListener(this));
        verifyLayout = view.findViewById(R.id.linghit_login_virfy_number_layout);
        // The code field and its button are looked up inside verifyLayout, so their IDs resolve
        // within that row.
        verifyInput = (EditText) verifyLayout.findViewById(R.id.linghit_login_virfy_number_et);
        sendCodeButton = (Button) verifyLayout.findViewById(R.id.linghit_login_virfy_number_btn);
        sendCodeButton.setClickable(true);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setOnClickListener(new VerifyCodeClickListener(this));
        // Created but not started: 60000 ms with 1000 ms ticks gives a wait of about 60 seconds
        // once a code is sent.
        countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
    }
}
