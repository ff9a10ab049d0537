/*
 * Delivers a GET response parsed into ResultModel<PayOrderModel> to a data callback. JsonCallback
 * reads the nested generic type from this class's declared superclass, so no explicit Type is
 * needed. On error it forwards the error response's body, then reports the request and response
 * through OrderApi.reportPayError. Both paths do nothing once the context is invalid.
 */
package pay.api;

import android.content.Context;

import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.model.PayOrderModel;
import com.linghit.pay.model.ResultModel;
import com.lzy.okgo.request.GetRequest;

import app.pay2.PayManager;

public final class ResultPayOrderCallback extends JsonCallback<ResultModel<PayOrderModel>> {

    public final Context context;
    public final OnDataCallBack callback;
    public final GetRequest request;

    public ResultPayOrderCallback(Context context, OnDataCallBack callback, GetRequest request) {
        this.context = context;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<ResultModel<PayOrderModel>> response) {
        if (PayManager.isContextInvalid(context)) return;
        if (callback != null) {
            callback.onCallBack(response.body());
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<ResultModel<PayOrderModel>> response) {
        if (PayManager.isContextInvalid(context)) return;
        if (callback != null) {
            callback.onCallBack(response.body());
        }
        OrderApi.reportPayError(context, request, response);
    }
}
