/*
 * Drives a phone-number login screen with a country-code picker, an optional image captcha, an SMS
 * code with a 60-second resend countdown, and a confirm button that subclasses handle in
 * onConfirm. onCreate creates the LoginUIHelper, and onViewCreated then loads the country arrays,
 * binds the views and builds the popup and timer. onClick routes each tap, and SMS requests pass
 * the fragment itself to the helper as the receiver. getPicVerifyCode switches later sends onto
 * the captcha path, and hasSendCode starts the countdown.
 */
package login.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.mmc.linghit.login.R;
import com.mmc.linghit.login.core.ILoginMsgClick;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.mmc.linghit.login.helper.LoginUIHelper;
import com.mmc.linghit.login.view.CountryListView;

import app.login.util.ViewStateHelper;
import login.ui.base.BaseFragment;
import login.ui.base.ToastHelper;
import login.ui.callback.SmsCodeCallback;
import app.auth.request.AccountApi;

public abstract class BaseLoginFragment extends BaseFragment
        implements View.OnClickListener, LoginUIHelper.IReceiveNet, AdapterView.OnItemClickListener {
    public ILoginMsgClick msgClick;

    public boolean initFlag = false;

    public View phoneLayout;
    public View codeLayout;
    public View picLayout;
    public ScrollView scrollView;
    public EditText phoneEdit;
    public EditText codeEdit;
    public Button confirmButton;
    public Button sendCodeButton;
    public Button areaButton;
    public EditText picEdit;
    public ImageView picImage;

    public boolean picShown = false;
    public String picCode;

    /**
     * countryCodes, countryNames and countryShowNames are parallel arrays indexed by
     * selectedIndex, and index 0 is treated as the domestic area.
     */
    public int[] countryCodes;
    public String[] countryNames;
    public String[] countryShowNames;
    public PopupWindow countryPopup;
    public CountryListView countryListView;
    public int selectedIndex;
    public CountDownTimer codeTimer;
    public InputMethodManager inputManager;
    public Point screenSize;
    // 选择国家的id
    public int countryCode;
    public LoginUIHelper uiHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msgClick = LoginMsgHandler.getInstance().msgClick;
        // All three arrays must have the same length and order, because onItemClick uses one
        // position to index every one of them.
        countryNames = getActivity().getResources().getStringArray(R.array.linghit_login_country_array);
        countryCodes = getActivity().getResources().getIntArray(R.array.linghit_login_country_num_array);
        countryShowNames = getActivity().getResources().getStringArray(R.array.linghit_login_country_show_array);
        // Each new view starts on the first, domestic entry.
        selectedIndex = 0;
        countryCode = countryCodes[0];
        // Must run after the arrays are loaded, since bindViews reads
        // countryShowNames[selectedIndex] for the area button text.
        bindViews(view);
        // The popup is built once per fragment instance and survives view recreation; its height
        // is half the screen, e.g. 1920 px tall gives 960.
        if (countryPopup == null) {
            screenSize = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
            countryPopup = new PopupWindow();
            countryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            countryPopup.setHeight((int) (screenSize.y * 0.5f));
            // A background drawable together with outside touch lets a tap outside the popup
            // dismiss it.
            countryPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            countryPopup.setFocusable(true);
            countryPopup.setOutsideTouchable(true);
        }
        if (countryListView == null) {
            countryListView = new CountryListView(getActivity());
        }
        // Rebound on every view creation because the list view may be reused with a freshly
        // created fragment view.
        countryListView.setItemClick(this);
        countryListView.setItems(countryNames);
        countryPopup.setContentView(countryListView);

        // Counts down 60 s in 1 s steps, keeping the send button disabled; a tick at 59400 ms
        // shows 59 through integer division.
        codeTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeButton.setClickable(false);
                sendCodeButton.setEnabled(false);
                long time = millisUntilFinished / 1000;
                sendCodeButton.setText(getString(R.string.linghit_login_quick_send_code, String.valueOf(time)));
            }

            @Override
            public void onFinish() {
                sendCodeButton.setClickable(true);
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(R.string.linghit_login_quick_number_text);
            }
        };
    }

    public void bindViews(View view) {
        scrollView = view.findViewById(R.id.linghit_login_scroller_view);
        phoneLayout = view.findViewById(R.id.linghit_login_phone_number_layout);
        phoneEdit = phoneLayout.findViewById(R.id.linghit_login_phone_number_et);
        areaButton = phoneLayout.findViewById(R.id.linghit_login_phone_number_area_btn);
        areaButton.setOnClickListener(this);
        areaButton.setText(countryShowNames[selectedIndex]);
        picLayout = view.findViewById(R.id.linghit_login_pic_layout);
        // The captcha row stays hidden until getPicVerifyCode shows it.
        picLayout.setVisibility(View.GONE);
        picEdit = picLayout.findViewById(R.id.linghit_login_picture_number_et);
        picImage = picLayout.findViewById(R.id.linghit_login_picture_number_iv);
        picImage.setOnClickListener(this);

        codeLayout = view.findViewById(R.id.linghit_login_virfy_number_layout);
        codeEdit = codeLayout.findViewById(R.id.linghit_login_virfy_number_et);
        sendCodeButton = codeLayout.findViewById(R.id.linghit_login_virfy_number_btn);
        sendCodeButton.setClickable(true);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setOnClickListener(this);
        confirmButton = view.findViewById(R.id.linghit_login_confirm_btn);
        confirmButton.setOnClickListener(this);
    }

    public abstract void onConfirm();

    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    /**
     * For a non-domestic area the number becomes "00" plus the country code plus the input, e.g.
     * code 852 and "12345678" give "0085212345678".
     */
    public String getFullPhone() {
        return isDomesticArea() ? getPhone() :
                new StringBuilder("00")
                        .append(String.valueOf(countryCode))
                        .toString()
                        + getPhone();
    }

    public boolean isDomesticArea() {
        return selectedIndex == 0;
    }

    @Override
    public void onClick(View view) {
        if (view == areaButton) {
            hideKeyboard();
            countryPopup.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
        } else if (view == sendCodeButton) {
            hideKeyboard();
            // Type 1 sends at once, while any other type first checks the account state and lets
            // RegistResultCallback decide whether to send.
            int type = getSendType();
            if (!picShown) {//初始获取验证码时,是没有图片验证码的,所以这里先走没有图片验证码的情况
                if (type == 1) {//类型1直接发送
                    uiHelper.sendSmsCode(getActivity(), null, null, getFullPhone(), isDomesticArea(), this);
                } else {//其他类型先判断账号的注册状态
                    FragmentActivity activity = getActivity();
                    String phone = getFullPhone();
                    RegistResultCallback callback = new RegistResultCallback(this, type);
                    // Loading is shown before the asynchronous account check starts.
                    uiHelper.showLoading(activity);
                    AccountApi.checkAccountState(activity, phone, new SmsCodeCallback(uiHelper, activity, callback));
                }
            } else {
                //当前有图片验证码 那么就需要输入之后才可以进行验证码发送了
                String picCode = picEdit.getText().toString().trim();
                // The phone number is validated first; an empty captcha then only shows a toast,
                // and nothing is sent.
                boolean res = ViewStateHelper.validatePhoneInput(getActivity(), isDomesticArea(), getFullPhone());

                if (res) {//验证手机号码是否正确
                    if (TextUtils.isEmpty(picCode)) {
                        ToastHelper.getInstance().showToast(getActivity(), R.string.linghit_login_hint_password_8);
                    }
                    if (!TextUtils.isEmpty(picCode)) {
                        // this.picCode is the value delivered with the captcha image, while the
                        // local picCode is what the user typed.
                        uiHelper.sendSmsCode(getActivity(), this.picCode, picCode, getFullPhone(), isDomesticArea(), this);
                    }
                }
            }
        } else if (view == confirmButton) {
            hideKeyboard();
            onConfirm();
        } else if (view == picImage) {//刷新图片验证码
            hideKeyboard();
            // Clears the old answer because a new image is about to be requested.
            picEdit.setText("");
            uiHelper.requestPicVerifyCode(getActivity(), this);
        }
    }

    /**
     * Base behaviour always sends directly; subclasses override this to return 2, 3 or 4 for the
     * registration checks.
     */
    public int getSendType() {
        return 1;
    }

    /**
     * The manager is fetched lazily on first use, and all three edit fields must already be bound.
     */
    public void hideKeyboard() {
        if (inputManager == null) {
            inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        }
        if (inputManager == null) {
            return;
        }
        inputManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(picEdit.getWindowToken(), 0);
    }

    /**
     * 点击选择
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes all three country arrays, so the area text and the code stay in
        // step.
        selectedIndex = i;
        countryCode = countryCodes[i];
        areaButton.setText(countryShowNames[selectedIndex]);
        countryPopup.dismiss();
    }

    @Override
    public void getPicVerifyCode(Bitmap bitmap, String inCode) {
        picLayout.setVisibility(View.VISIBLE);
        picImage.setImageBitmap(bitmap);
        // Once set, picShown is not cleared anywhere in this class, so later sends always require
        // the captcha.
        picShown = true;
        picCode = inCode;
        ToastHelper.getInstance().showToast(getActivity(), R.string.linghit_login_hint_quick_number3);
    }

    @Override
    public void hasSendCode() {
        // Starts the countdown that locks the send button for 60 seconds.
        codeTimer.start();
        ToastHelper.getInstance().showToast(getActivity(), R.string.linghit_login_hint_password_7);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so that pending ticks do not touch the button after the fragment is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated, so the click handlers and callbacks can use it.
        uiHelper = new LoginUIHelper();
    }
}
