package pay.api;

import android.content.Context;

import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.model.PayOrderModel;
import com.lzy.okgo.request.GetRequest;

import app.pay2.PayManager;

/**
 * Delivers the parsed PayOrderModel to an optional callback.
 */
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
    public void onSuccess(i.i.a.i.a_2<PayOrderModel> response) {
        // Once PayManager reports the context invalid, nothing is delivered and no error is
        // reported.
        if (PayManager.isContextInvalid(context)) return;
        if (callback != null) {
            callback.onCallBack(response.a);
        }
    }

    @Override
    public void onError(i.i.a.i.a_2<PayOrderModel> response) {
        if (PayManager.isContextInvalid(context)) return;
        if (callback != null) {
            callback.onCallBack(response.a);
        }
        // On error, the callback runs first, then the failure is reported with the original
        // request.
        OrderApi.reportPayError(context, request, response);
    }
}
