/*
 * Dialog button handler for the nickname editor; it has the EditNickNameView save its nickname and
 * then dismisses the dialog, whichever button it is attached to.
 */
package login.ui.fragment;

import android.content.DialogInterface;

import com.mmc.linghit.login.view.EditNickNameView;

public class NickNameDialogClickListener implements DialogInterface.OnClickListener {
    public final EditNickNameView editView;

    public NickNameDialogClickListener(ProfileFragment fragment, EditNickNameView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editView.saveNickName();
        dialog.dismiss();
    }
}
