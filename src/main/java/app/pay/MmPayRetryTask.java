/*
 * A pending task stored when MM pay is not yet initialized. It keeps the order id and result code
 * that PayCallback received, and when run it passes them to the controller's order callbacks.
 */
package app.pay;

import oms.mmc.pay.MMCPayController;
import app.util.AppUtils;

public class MmPayRetryTask extends MMCPayController.PendingTask {

    public final String orderId;
    public final int resultCode;
    public final PayCallback owner;

    public MmPayRetryTask(PayCallback caller, String flow, String orderId, int resultCode) {
        // The caller's controller is the enclosing instance that the inner PendingTask superclass
        // needs.
        caller.controller.super(flow);

        this.owner = caller;
        this.orderId = orderId;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        MMCPayController controller = owner.controller;

        MMCPayController.noop(controller);
        String orderId = this.orderId;
        int resultCode = this.resultCode;
        String mmcode = owner.controller.payParams.mmAppCode;

        AppUtils.notifyOrderCallbacks(controller.orderCallbacks, orderId, resultCode); // 通知外部
        throw null;
    }
}
