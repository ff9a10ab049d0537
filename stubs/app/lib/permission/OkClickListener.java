package app.lib.permission;

import android.view.View;

import oms.mmc.permissionshelper.MDDialog;

/**
 * Stand-in for the maker permissions helper's ok button of MDDialog: reports the click to the
 * dialog's listener, then closes the dialog.
 */
public class OkClickListener implements View.OnClickListener {
    public final MDDialog dialog;

    public OkClickListener(MDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.clickListener != null) {
            dialog.clickListener.okClick();
        }
        dialog.dismiss();
    }
}
