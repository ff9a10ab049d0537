/*
 * Handles one order-status response in a poll loop. A paid order ends the loop at once. An unpaid
 * result or an error posts a new pollOrder on the Handler 1500 ms later, with attempt raised by
 * one. Once attempt exceeds 2, the last body goes to the callback; starting from 0, that makes at
 * most four requests.
 */
package pay.api;

import android.content.Context;
import android.os.Handler;

import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.model.PayOrderModel;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.pay2.PayManager;

public final class OrderPoller extends JsonCallback<PayOrderModel> {
    public final Context context;
    public final int attempt;
    public final OnDataCallBack callback;
    public final Handler handler;
    public final String tag;
    public final String orderId;
    public final GetRequest request;

    public OrderPoller(Context context, int attempt, OnDataCallBack callback, Handler handler, String tag, String orderId, GetRequest request) {
        this.context = context;
        this.attempt = attempt;
        this.callback = callback;
        this.handler = handler;
        this.tag = tag;
        this.orderId = orderId;
        this.request = request;
    }


    @Override
    public void onError(Response<PayOrderModel> response) {
        // With an invalid Context the loop stops silently: no retry and no callback.
        if (PayManager.isContextInvalid(context)) {
            return;
        }

        if (attempt > 2) {
            if (callback != null) {
                callback.onCallBack(response.body());
            }
        } else {
            handler.postDelayed(new PollRetryOnError(this), 1500);
        }
        OrderApi.reportPayError(context, request, response);
    }

    @Override
    public void onSuccess(Response<PayOrderModel> response) {
        if (PayManager.isContextInvalid(context)) {
            return;
        }

        // Only a non-null body whose isPay() is true ends early; a null body counts as unpaid and
        // is retried.
        if (response.body() != null && response.body().isPay()) {
            if (callback != null) {
                callback.onCallBack(response.body());
            }
        } else {
            if (attempt > 2) {
                if (callback != null) {
                    callback.onCallBack(response.body());
                }
            } else {
                handler.postDelayed(new PollRetryOnSuccess(this), 1500);
            }
        }
    }
}
