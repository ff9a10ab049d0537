/*
 * Passes a looked-up account id on to an unbind-count query. An empty or null id reports -1 to the
 * wrapped callback. Otherwise OrderApi.getUnbindCount runs with the stored key and that id and
 * answers through the same callback.
 */
package pay.api;

import android.content.Context;
import android.text.TextUtils;

import com.linghit.pay.OnDataCallBack;

public final class IntResultCallback implements OnDataCallBack {
    public final OnDataCallBack callback;
    public final Context context;
    public final String key;

    public IntResultCallback(OnDataCallBack callback, Context context, String key) {
        this.callback = callback;
        this.context = context;
        this.key = key;
    }

    @Override
    public void onCallBack(Object object) {
        String guid = (String) object;
        if (TextUtils.isEmpty(guid)) {
            callback.onCallBack(-1);
        } else {
            OrderApi.getUnbindCount(context, key, guid, callback);
        }
    }
}
