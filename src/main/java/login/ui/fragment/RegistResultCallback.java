/*
 * Decides from an account-registration result whether to go on sending an SMS code. Types 2 and 4
 * stop with a toast when the account is already registered, and type 3 stops when it is not. Any
 * other outcome sends a code without a captcha for the fragment's full phone number.
 */
package login.ui.fragment;

import com.mmc.linghit.login.R;
import com.mmc.linghit.login.helper.LoginUIHelper;

import login.ui.base.ToastHelper;

/**
 * 是否注册的回调
 */
public class RegistResultCallback implements LoginUIHelper.IRegistState {

    public final BaseLoginFragment fragment;
    public final int registType;

    public RegistResultCallback(BaseLoginFragment fragment, int registType) {
        this.fragment = fragment;
        this.registType = registType;
    }

    @Override
    public void hasRegist(boolean hasRegist) {
        ToastHelper toast = ToastHelper.getInstance();
        // Types 2 and 4 show different messages for the same condition, a registered account.
        if (registType == 2) {
            if (hasRegist) {
                toast.showToast(fragment.getActivity(), R.string.linghit_login_hint_register_fail);
                return;
            }
        } else if (registType == 3) {
            if (!hasRegist) {
                toast.showToast(fragment.getActivity(), R.string.linghit_login_hint_register_fail2);
                return;
            }
        } else if (registType == 4) {
            if (hasRegist) {
                toast.showToast(fragment.getActivity(), R.string.linghit_login_hint_register_fail3);
                return;
            }
        }

        // Reached for any type other than 2, 3 or 4, and whenever the registration state does not
        // block the send.
        fragment.uiHelper.sendSmsCode(
                fragment.getActivity(), null, null, fragment.getFullPhone(),
                fragment.isDomesticArea(), fragment);
    }
}
