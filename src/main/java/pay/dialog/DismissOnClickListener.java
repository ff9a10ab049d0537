/*
 * Dialog button handler that dismisses its own dialog; the manager passed to the constructor is
 * not kept.
 */
package pay.dialog;

import android.content.DialogInterface;

import oms.mmc.pay.dialog.PayDialogManager;

public class DismissOnClickListener implements DialogInterface.OnClickListener {

    public DismissOnClickListener(final PayDialogManager manager) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
