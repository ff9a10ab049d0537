/*
 * Binds a phone number to the account or replaces the bound one, chosen by the boolean argument
 * "ext_data". In bind mode the new-number form shows at once. In change mode the user first
 * re-enters the current number, with its own area-code popup, and Next swaps in the new-number
 * form only once that number equals the stored one. onConfirm validates the new number and code
 * and posts them to /auth/user/phone, and PhoneBindCallback records the result.
 */
package login.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.request.PostRequest;
import com.mmc.linghit.login.R;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.mmc.linghit.login.view.CountryListView;

import app.login.util.ViewStateHelper;
import pay.api.OrderApi;
import login.ui.base.ToastHelper;

public class PhoneBindFragment extends BaseLoginFragment {
    /**
     * Holds the old-number check shown in change mode; newPhoneContainer holds the new-number
     * form.
     */
    public LinearLayout oldPhoneContainer;
    public LinearLayout newPhoneContainer;
    public View oldPhoneLayout;
    public EditText phoneInput;
    public Button areaCodeButton;
    public PopupWindow countryPopup2;
    /**
     * Area code and list position chosen for the old-number row, kept apart from the base fields
     * used by the new-number row; index 0 counts as domestic.
     */
    public int areaCode;
    public int countryIndex;
    public CountryListView countryList;
    public ToastHelper manager;
    public Button nextButton;
    public boolean isBinding;
    /**
     * The stored phone number, read in onViewCreated and compared with the re-entered old number.
     */
    public String originalPhone;

    public PhoneBindFragment() {
        manager = ToastHelper.getInstance();
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.linghit_phone_fragment, viewGroup, false);
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // Also releases the old-number field that this class adds.
        inputManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
    }

    @Override
    public void onConfirm() {
        String phone = this.getFullPhone();
        String code = codeEdit.getText().toString().trim();
        FragmentActivity activity = this.getActivity();
        boolean domestic = this.isDomesticArea();
        // The callback keeps the full number so it can be saved and returned after success.
        PhoneBindCallback callback = new PhoneBindCallback(this, phone);
        if (ViewStateHelper.validatePhoneInput(activity, domestic, phone) && ViewStateHelper.validateCodeInput(activity, true, code)) {
            uiHelper.showLoading(activity);
            String url = OrderApi.apiUrl("/auth/user/phone");
            PostRequest request = new PostRequest<>(url);
            request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.getMethod().toString(), "/auth/user/phone"));
            request.headers("access_token", LoginMsgHandler.getInstance().getAccessToken());
            request.params("phone", phone, new boolean[0]);
            request.params("code", code, new boolean[0]);
            request.execute(callback);
        }
    }

    @Override
    public int getSendType() {
        return 4;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == areaCodeButton) {
            hideKeyboard();
            // Gravity 80 is BOTTOM, so the country list appears along the bottom of the scroll
            // view.
            countryPopup2.showAtLocation(this.scrollView, 80, 0, 0);
        } else if (view == nextButton) {
            // The old number must be confirmed before the new one can be entered.
            this.hideKeyboard();
            boolean domestic = countryIndex == 0;
            String phone = phoneInput.getText().toString().trim();
            // A foreign number is prefixed with 00 and the area code before validation and
            // comparison; for example, area 852 and 91234567 give 0085291234567.
            if (!domestic) {
                StringBuilder builder = new StringBuilder("00");
                builder.append(areaCode);
                builder.append(phone);
                phone = builder.toString();
            }

            if (!ViewStateHelper.validatePhoneInput(this.getActivity(), this.countryIndex == 0, phone)) {
                return;
            }

            // The comparison is exact, so a null stored number, or one in another form, fails and
            // the user stays on the old-number step.
            if (!phone.equals(originalPhone)) {
                ToastHelper toastHelper = ToastHelper.getInstance();
                FragmentActivity activity = this.getActivity();
                toastHelper.showMessage(activity, "输入的原手机号码不对");
                return;
            }

            oldPhoneContainer.setVisibility(View.GONE);
            newPhoneContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // True skips the old-number check; false starts with it.
        isBinding = this.getArguments().getBoolean("ext_data");
        if (isBinding) {
            titleBar.setTitle(R.string.linghit_login_hint_phone_4);
        } else {
            titleBar.setTitle(R.string.linghit_login_hint_phone_5);
        }

        oldPhoneContainer = (LinearLayout) view.findViewById(R.id.linghit_login_binding_old_container);
        newPhoneContainer = (LinearLayout) view.findViewById(R.id.linghit_login_binding_container);
        TextView tipText = (TextView) view.findViewById(R.id.linghit_login_binding_phone_tip_tv);
        phoneEdit.setHint(R.string.linghit_login_hint_phone_8);
        LoginMsgHandler handler = LoginMsgHandler.getInstance();
        originalPhone = handler.getPhone();
        String tip;
        if (isBinding) {
            newPhoneContainer.setVisibility(View.VISIBLE);
            oldPhoneContainer.setVisibility(View.GONE);
            tipText.setText(R.string.linghit_login_hint_phone_10);
        } else {
            newPhoneContainer.setVisibility(View.GONE);
            oldPhoneContainer.setVisibility(View.VISIBLE);
            // The tip string is formatted with the stored number.
            tip = this.getString(R.string.linghit_login_hint_phone_11, new Object[]{originalPhone});
            tipText.setText(tip);
        }

        if (isBinding) {
            confirmButton.setText(R.string.linghit_login_hint_phone_6);
        } else {
            confirmButton.setText(R.string.linghit_login_hint_phone_7);
        }

        oldPhoneLayout = view.findViewById(R.id.linghit_login_phone_old_layout);
        // The old-number field and its area button are looked up inside oldPhoneLayout, so they
        // resolve within that row.
        phoneInput = (EditText) oldPhoneLayout.findViewById(R.id.linghit_login_phone_number_et);
        phoneInput.setHint(R.string.linghit_login_hint_phone);
        areaCodeButton = (Button) oldPhoneLayout.findViewById(R.id.linghit_login_phone_number_area_btn);
        areaCodeButton.setOnClickListener(this);
        nextButton = (Button) oldPhoneContainer.findViewById(R.id.linghit_login_old_confirm_btn);
        nextButton.setOnClickListener(this);
        nextButton.setText("下一步");
        // The popup and list are built only once per fragment instance, so recreating the view
        // reuses them. Width -1 is MATCH_PARENT and the height is half the screen, e.g. 960 px on
        // a 1920 px tall screen, with a transparent background and outside touches enabled.
        if (countryPopup2 == null) {
            countryPopup2 = new PopupWindow();
            countryPopup2.setWidth(-1);
            int popupHeight = (int) ((float) screenSize.y * 0.5F);
            countryPopup2.setHeight(popupHeight);
            countryPopup2.setBackgroundDrawable(new ColorDrawable(0));
            countryPopup2.setFocusable(true);
            countryPopup2.setOutsideTouchable(true);
        }

        if (countryList == null) {
            countryList = new CountryListView(this.getActivity());
        }

        // The old-number row starts as domestic, while areaCode is taken from the base selection.
        countryIndex = 0;
        areaCode = countryCodes[selectedIndex];
        countryList.setItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long l) {
                PhoneBindFragment owner = PhoneBindFragment.this;
                // Picking a country updates the index, code and button label together, then closes
                // the popup.
                owner.countryIndex = i;
                owner.areaCode = owner.countryCodes[i];
                owner.areaCodeButton.setText(owner.countryShowNames[i]);
                PhoneBindFragment.this.countryPopup2.dismiss();
            }
        });
        countryList.setItems(countryNames);
        countryPopup2.setContentView(countryList);
    }
}
