// Stand-in for the maker's pay SDK (infra.sdk.pay.request.UnbindCountIdCallback): once the installation id
// is known, asks for its free-use count; without one the callback gets null.
package infra.sdk.pay.request;

import android.content.Context;
import android.text.TextUtils;

import com.linghit.pay.OnDataCallBack;

import pay.api.OrderApi;

public class UnbindCountIdCallback implements OnDataCallBack<String> {

    private final OnDataCallBack<Integer> callback;
    private final Context context;
    private final String tag;

    public UnbindCountIdCallback(OnDataCallBack<Integer> callback, Context context, String tag) {
        this.callback = callback;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onCallBack(String installationId) {
        if (TextUtils.isEmpty(installationId)) {
            if (callback != null) {
                callback.onCallBack(null);
            }
            return;
        }
        OrderApi.getUnbindCount(context, tag, installationId, callback);
    }
}
