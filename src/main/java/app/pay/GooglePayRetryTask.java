/*
 * A pending task that holds a result code and Google pay extras. When run, it starts a Google
 * purchase through the caller's controller, activity, Google pay manager and server id.
 */
package app.pay;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.gmpay.GooglePayExtra;

public class GooglePayRetryTask extends MMCPayController.PendingTask {

    public final int resultCode;
    public final GooglePayExtra payExtra;
    public final PayCallback owner;

    public GooglePayRetryTask(PayCallback caller, String flow, int resultCode, GooglePayExtra payExtra) {
        // PendingTask is an inner class of MMCPayController, so the caller's controller must be
        // given as the enclosing instance of this task.
        caller.controller.super(flow);
        this.owner = caller;
        this.resultCode = resultCode;
        this.payExtra = payExtra;
    }

    @Override
    public void run() {
        MMCPayController.startGooglePurchase(owner.controller, owner.activity, owner.controller.gmPayManager, resultCode, owner.controller.payParams.serverid, payExtra);
    }

}
