package app.lib.permission;

import android.view.View;

import oms.mmc.permissionshelper.MDDialog;

/**
 * Stand-in for the maker permissions helper's cancel button of MDDialog: reports the click to the
 * dialog's listener, then closes the dialog.
 */
public class CancelClickListener implements View.OnClickListener {
    public final MDDialog dialog;

    public CancelClickListener(MDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.clickListener != null) {
            dialog.clickListener.cancelClick();
        }
        dialog.dismiss();
    }
}
