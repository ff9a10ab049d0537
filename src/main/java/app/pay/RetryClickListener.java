/*
 * A dialog button listener that, on any press, asks OrderAsync to request the order again for the
 * stored activity and order id and hands the reply to the stored callback. PayCallback passes
 * itself as that callback, so a retry re-enters its handling.
 */
package app.pay;

import android.app.Activity;
import android.content.DialogInterface;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;

/**
 * 点击重试时，重新发起订单请求
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {

    public final OrderAsync orderAsync; // 接口请求类
    public final Activity activity; // 当前的Activity
    public final String orderId;
    public final MMCPayController.OnOrderCallBack callback;

    public RetryClickListener(OrderAsync orderAsync, Activity activity, String orderId, MMCPayController.OnOrderCallBack callback) {
        this.orderAsync = orderAsync;
        this.activity = activity;
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        orderAsync.requestOrder(activity, orderId, callback);
    }

}
