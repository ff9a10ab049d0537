/*
 * Turns a dialog button click into a call to the manager's no-argument OnClickListener, ignoring
 * which button was pressed. A null listener makes the click do nothing, and the manager argument
 * is not stored.
 */
package pay.dialog;

import android.content.DialogInterface;

import oms.mmc.pay.dialog.PayDialogManager;

public class ForwardClickListener implements DialogInterface.OnClickListener {

    public final PayDialogManager.OnClickListener listener;

    public ForwardClickListener(final PayDialogManager manager,
                                PayDialogManager.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick();
        }
    }
}
