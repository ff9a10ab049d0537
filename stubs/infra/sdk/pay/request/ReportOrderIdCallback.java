// Stand-in for the maker's pay SDK (infra.sdk.pay.request.ReportOrderIdCallback): once the installation id
// is known, binds it to the user; without one the callback gets null.
package infra.sdk.pay.request;

import android.content.Context;
import android.text.TextUtils;

import com.linghit.pay.OnDataCallBack;

import pay.api.OrderApi;

public class ReportOrderIdCallback implements OnDataCallBack<String> {

    private final OnDataCallBack<Boolean> callback;
    private final Context context;
    private final String tag;
    private final String userId;

    public ReportOrderIdCallback(OnDataCallBack<Boolean> callback, Context context, String tag, String userId) {
        this.callback = callback;
        this.context = context;
        this.tag = tag;
        this.userId = userId;
    }

    @Override
    public void onCallBack(String installationId) {
        if (TextUtils.isEmpty(installationId)) {
            if (callback != null) {
                callback.onCallBack(null);
            }
            return;
        }
        OrderApi.bindAccount(context, tag, installationId, userId, callback);
    }
}
