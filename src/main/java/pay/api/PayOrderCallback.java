/*
 * Delivers a PayOrderModel parsed from a GET response to a data callback; JsonCallback does the
 * parsing through this class's type argument. On error it forwards the error response's body, then
 * reports the request through OrderApi.reportPayError. Nothing runs once the context is invalid.
 */
package pay.api;

import android.content.Context;

import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.model.PayOrderModel;
import com.lzy.okgo.request.GetRequest;

import app.pay2.PayManager;

public final class PayOrderCallback extends JsonCallback<PayOrderModel> {

    public final Context context;
    public final OnDataCallBack callback;
    public final GetRequest request;

    public PayOrderCallback(Context context, OnDataCallBack callback, GetRequest request) {
        this.context = context;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<PayOrderModel> response) {
        if (PayManager.isContextInvalid(context)) return;
        if (callback != null) {
            callback.onCallBack(response.body());
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<PayOrderModel> response) {
        if (PayManager.isContextInvalid(context)) return;
        if (callback != null) {
            // Success and failure use the same callback, so the receiver tells them apart only by
            // the value it gets.
            callback.onCallBack(response.body());
        }
        OrderApi.reportPayError(context, request, response);
    }
}
