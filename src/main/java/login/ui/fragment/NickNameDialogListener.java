/*
 * Applies a nick name from an EditNickNameView dialog to ProfileFragment. A valid name is stored
 * on userInfo and uploaded, then the dialog is dismissed and the view reset; an invalid name skips
 * the dismiss and shows a hint toast.
 */
package login.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.mmc.linghit.login.R;
import com.mmc.linghit.login.view.EditNickNameView;
import com.umeng.analytics.MobclickAgent;

import login.ui.base.ToastHelper;

public class NickNameDialogListener implements DialogInterface.OnClickListener {
    public final EditNickNameView nameView;
    public final ProfileFragment fragment;

    public NickNameDialogListener(ProfileFragment fragment, EditNickNameView nameView) {
        this.fragment = fragment;
        this.nameView = nameView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String name = nameView.getName();
        // A nick name must not be blank and may have at most 8 characters.
        boolean valid = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim()) && name.length() <= 8;
        if (valid) {
            fragment.userInfo.setNickName(name);
            fragment.uploadUserInfo();
            dialogInterface.dismiss();
            nameView.reset();
            MobclickAgent.onEvent(fragment.getActivity(), "plug_change_userInfo", "修改昵称");
        } else {
            ToastHelper toastHelper = ToastHelper.getInstance();
            toastHelper.showToast(fragment.getActivity(), R.string.linghit_profile_nick_name_hint3);
        }

    }
}
