/*
 * A dialog button listener that reports a payment cancel to the pay controller on any press,
 * passing null for all four details.
 */
package app.pay;

import android.content.DialogInterface;

import oms.mmc.pay.MMCPayController;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final MMCPayController controller;

    public CancelClickListener(MMCPayController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.notifyCancel(null, null, null, null);
    }

}
