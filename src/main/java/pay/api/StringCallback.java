/*
 * Passes a GET response's raw body text to a data callback. On error it passes null, then reports
 * the request and response through OrderApi.reportPayError. Both paths return early when the
 * context is invalid.
 */
package pay.api;

import android.content.Context;

import com.linghit.pay.OnDataCallBack;
import com.lzy.okgo.request.GetRequest;

import app.pay2.PayManager;

public final class StringCallback extends com.lzy.okgo.callback.StringCallback {
    public final Context context;
    public final OnDataCallBack callback;
    public final GetRequest request;


    public StringCallback(Context context, OnDataCallBack callback, GetRequest request) {
        this.context = context;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        if (PayManager.isContextInvalid(context)) return;
        // Unlike the sibling callbacks, this one doesn't null-check callback, so a callback must
        // be supplied.
        callback.onCallBack(response.body());
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        if (PayManager.isContextInvalid(context)) return;
        callback.onCallBack(null);
        OrderApi.reportPayError(context, request, response);
    }
}
