/*
 * Passes a looked-up account id on to order binding. An empty or null id reports false to the
 * wrapped callback at once. Otherwise OrderApi.bindAccount binds orderNo and payType to that id
 * and answers through the same callback.
 */
package pay.api;

import android.content.Context;
import android.text.TextUtils;

import com.linghit.pay.OnDataCallBack;

public final class BoolResultCallback implements OnDataCallBack {
    public final OnDataCallBack callback;
    public final Context context;
    public final String orderNo;
    public final String payType;

    public BoolResultCallback(OnDataCallBack callback, Context context, String orderNo, String payType) {
        this.callback = callback;
        this.context = context;
        this.orderNo = orderNo;
        this.payType = payType;
    }

    @Override
    public void onCallBack(Object object) {
        // The incoming object must be a String or null; any other type throws ClassCastException.
        String guid = (String) object;
        if (TextUtils.isEmpty(guid)) {
            callback.onCallBack(false);
        } else {
            OrderApi.bindAccount(context, orderNo, guid, payType, callback);
        }
    }
}
