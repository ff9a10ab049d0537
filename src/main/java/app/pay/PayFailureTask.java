/*
 * A Runnable that delivers a payment failure to the controller's result listener. The listener is
 * read when the task runs, not when it is built. With no listener it does nothing. An
 * OnOrderResult2 listener also receives the product id, while a plain OnOrderResult gets only the
 * server id, order id and service content.
 */
package app.pay;

import oms.mmc.pay.MMCPayController;

public class PayFailureTask implements Runnable {

    public final MMCPayController controller;
    public final String productId;
    public final String serverId;
    public final String orderId;
    public final MMCPayController.ServiceContent serviceContent;

    public PayFailureTask(MMCPayController controller, String productid, String serverid, String orderid, MMCPayController.ServiceContent serviceContent) {
        this.controller = controller;
        this.productId = productid;
        this.serverId = serverid;
        this.orderId = orderid;
        this.serviceContent = serviceContent;
    }

    @Override
    public void run() {
        MMCPayController.OnOrderResult listener = controller.resultListener;
        if (listener == null) return;

        if (listener instanceof MMCPayController.OnOrderResult2) {
            ((MMCPayController.OnOrderResult2) listener).onPayFailture(productId, serverId, orderId, serviceContent);
        } else {
            listener.onPayFailture(serverId, orderId, serviceContent);
        }
    }

}
