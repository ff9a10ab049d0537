/*
 * Builds the email-based forgot-password screen. It inflates the layout, turns the phone-number
 * field into an email field, hides the area-code button, and wires the confirm, send-code and
 * password-visibility listeners, each of which reads and writes this fragment's public fields. The
 * sixty-second countdown timer is created here but started only by SendVerifyCodeClickListener
 * after the code email is sent, and it is cancelled on destroy. The LoginUIHelper is created in
 * onCreate, before onViewCreated, so it already exists when the confirm listener uses it.
 */
package login.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mmc.linghit.login.R;
import com.mmc.linghit.login.helper.LoginUIHelper;
import login.ui.base.BaseFragment;

public class ForgetPasswordFragment extends BaseFragment {
    public EditText phoneEditText;
    public Button areaCodeButton;
    public Button sendVerifyCodeButton;
    public EditText verifyCodeEditText;
    public EditText passwordEditText;
    public ImageView passwordToggleImage;
    public Button confirmButton;
    /**
     * Visibility flag that PasswordVisibilityClickListener flips on each tap; it starts as false.
     */
    public boolean passwordVisible = false;
    /**
     * Filled by ForgetPasswordConfirmListener on the first confirm tap, then reused.
     */
    public InputMethodManager inputMethodManager;
    public LoginUIHelper loginUIHelper;
    public CountDownTimer countDownTimer;
    public View verifyCodeLayout;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.linghit_forget_email_frag, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginUIHelper = new LoginUIHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 关闭定时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setTitle(R.string.linghit_login_forget_password_text2);

        // 1. 邮箱地址
        phoneEditText = view.findViewById(R.id.linghit_login_phone_number_et);
        // Plain text input type, so the letters and symbols of an email address can be typed.
        phoneEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        phoneEditText.setHint(R.string.linghit_login_hint_phone1);
        areaCodeButton = view.findViewById(R.id.linghit_login_phone_number_area_btn);
        areaCodeButton.setVisibility(View.GONE);

        // 确认
        confirmButton = view.findViewById(R.id.linghit_login_confirm_btn);
        confirmButton.setText(R.string.oms_mmc_confirm);
        confirmButton.setOnClickListener(new ForgetPasswordConfirmListener(this));

        // 2. 验证码
        verifyCodeLayout = view.findViewById(R.id.linghit_login_virfy_number_layout);
        verifyCodeEditText = verifyCodeLayout.findViewById(R.id.linghit_login_virfy_number_et);
        sendVerifyCodeButton = verifyCodeLayout.findViewById(R.id.linghit_login_virfy_number_btn);
        sendVerifyCodeButton.setClickable(true);
        sendVerifyCodeButton.setEnabled(true);
        sendVerifyCodeButton.setOnClickListener(new SendVerifyCodeClickListener(this));
        // 60000 ms with 1000 ms ticks gives about sixty per-second updates of the send button's
        // label; creating the timer does not start it.
        countDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L);

        // 3. 输入密码
        passwordEditText = view.findViewById(R.id.linghit_login_password_et);
        passwordToggleImage = view.findViewById(R.id.linghit_login_password_iv);
        passwordToggleImage.setOnClickListener(new PasswordVisibilityClickListener(this));
        passwordEditText.setHint(R.string.linghit_login_hint_password_2);
    }
}
