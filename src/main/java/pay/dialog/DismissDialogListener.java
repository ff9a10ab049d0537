/*
 * Click handler for a view that closes the manager's dialog only when it exists and is showing, so
 * repeated clicks do nothing.
 */
package pay.dialog;

import android.view.View;

import oms.mmc.pay.dialog.PayDialogManager;

public class DismissDialogListener implements View.OnClickListener {

    public final PayDialogManager manager;

    public DismissDialogListener(final PayDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        if (manager.dialog != null && manager.dialog.isShowing()) {
            manager.dialog.dismiss();
        }
    }
}
