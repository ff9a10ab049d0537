/*
 * Dialog button handler that closes the manager's alertDialog if it is showing, then finishes the
 * manager's activity.
 */
package pay.dialog;

import android.content.DialogInterface;

import oms.mmc.pay.dialog.PayDialogManager;

public class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final PayDialogManager manager;

    public FinishOnClickListener(final PayDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (manager.alertDialog != null && manager.alertDialog.isShowing()) {
            manager.alertDialog.dismiss();
        }
        // Skips finish when the activity is already finishing, so a second click has no effect.
        if (!manager.activity.isFinishing()) {
            manager.activity.finish();
        }
    }
}
