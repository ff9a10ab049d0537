/*
 * Turns an order HTTP reply into an order result. The result is parsed from the body on success,
 * or is an error result on failure. On finish, its data and code go to the given order callback.
 */
package app.pay;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;

public class OrderResultCallback extends common.http.request.callback.HttpCallback {

    public final MMCPayController.OnOrderCallBack callback;
    public OrderAsync.OrderResult result;

    public OrderResultCallback(OrderAsync orderAsync, MMCPayController.OnOrderCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onError(common.http.request.callback.error.HttpError response) {
        result = OrderAsync.errorResult();
    }

    @Override
    public void onFinish() {
        // This needs onSuccess or onError to have set result already, since result.data and
        // result.code are read directly.
        callback.callback(result.data, result.code);
    }

    @Override
    public void onSuccess(Object content) {
        result = OrderAsync.parseResult((String) content);
    }

}
