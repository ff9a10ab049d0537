/*
 * Reads the id field from a POST response and passes it on, or passes null when the body is not
 * JSON or lacks id. On error it reports null and then hands the original request and response to
 * OrderApi.reportPayError. Both paths stop silently when the context is invalid.
 */
package pay.api;

import android.content.Context;

import com.linghit.pay.OnDataCallBack;
import com.lzy.okgo.request.PostRequest;

import app.pay2.PayManager;

import org.json.JSONObject;

public final class OrderIdCallback extends com.lzy.okgo.callback.StringCallback {

    public final Context context;
    public final OnDataCallBack callback;
    public final PostRequest request;

    public OrderIdCallback(Context context, OnDataCallBack callback, PostRequest request) {
        this.context = context;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        if (PayManager.isContextInvalid(context)) return;
        if (callback != null) {
            try {
                JSONObject root = new JSONObject(response.body());
                // getString throws when id is absent, and the catch turns that into a null result.
                String id = root.getString("id");
                callback.onCallBack(id);
            } catch (Exception ex) {
                callback.onCallBack(null);
            }
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        if (PayManager.isContextInvalid(context)) return;
        if (callback != null) {
            callback.onCallBack(null);
        }
        // The error is reported even when no callback was given.
        OrderApi.reportPayError(context, request, response);
    }
}
