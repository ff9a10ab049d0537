/*
 * Handles the reply to the phone bind or change request of PhoneBindFragment. On success it closes
 * the loading indicator, shows a bind or change toast by isBinding, writes the new number into the
 * cached user-info JSON, and finishes the activity with RESULT_OK and the number under "ext_data".
 * On failure it closes the loading indicator and shows the parsed error message.
 */
package login.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.mmc.linghit.login.R;
import com.mmc.linghit.login.core.LoginMsgHandler;

import org.json.JSONException;
import org.json.JSONObject;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import common.http.util.ErrorParser;

public class PhoneBindCallback extends StringCallback {
    public final PhoneBindFragment fragment;
    /**
     * The full number that was sent, captured when the request was built.
     */
    public final String phone;

    public PhoneBindCallback(PhoneBindFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onSuccess(Response<String> response) {
        fragment.uiHelper.dismissLoading();
        if (fragment.isBinding) {
            fragment.manager.showToast(fragment.getActivity(), R.string.linghit_login_hint_binding_succ);
        } else {
            fragment.manager.showToast(fragment.getActivity(), R.string.linghit_login_hint_change_succ);
        }

        String newPhone = phone;
        FragmentActivity activity = fragment.getActivity();
        LoginMsgHandler handler = LoginMsgHandler.getInstance();
        String userInfo = handler.getUserInfo(activity);
        // Store the new phone number in the cached user info.
        if (!TextUtils.isEmpty(userInfo)) {
            // Either branch leaves "phone" set to the new number. A JSON parse failure is printed
            // and skipped, and the result is still returned.
            try {
                JSONObject json = new JSONObject(userInfo);
                if (json.has("phone")) {
                    json.remove("phone");
                    json.put("phone", newPhone);
                } else {
                    json.put("phone", newPhone);
                }

                LoginMsgHandler.getInstance().saveUserInfo(activity, json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The caller receives the new number under "ext_data" even when no cached user info
        // existed.
        Intent data = new Intent();
        data.putExtra("ext_data", newPhone);
        fragment.getActivity().setResult(Activity.RESULT_OK, data);
        fragment.getActivity().finish();
    }

    @Override
    public void onError(Response<String> response) {
        fragment.uiHelper.dismissLoading();
        fragment.manager.showMessage(fragment.getActivity(), ErrorParser.parse(response).message);
    }
}
