/*
 * Turns an HTTP string response into the first image URL and hands it to a data callback. Fresh
 * and cached successes both go through parseImageUrl, which reads list[0].image. Errors report
 * null, and nothing is reported once the context is invalid.
 */
package pay.api;

import android.content.Context;

import com.linghit.pay.OnDataCallBack;

import app.pay2.PayManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImageUrlCallback extends com.lzy.okgo.callback.StringCallback {

    public final Context context;
    public final OnDataCallBack callback;

    public ImageUrlCallback(Context context, OnDataCallBack callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * A missing list or image key, an empty list or bad JSON is swallowed and leaves image null,
     * so the callback gets null.
     */
    public final void parseImageUrl(String data) {
        // Returning early here means the callback is never invoked for a screen whose context is
        // no longer valid.
        if (PayManager.isContextInvalid(context)) return;
        String image = null;
        try {
            JSONObject root = new JSONObject(data);
            JSONArray list = root.getJSONArray("list");
            if (list != null && list.length() > 0) {
                JSONObject object = list.getJSONObject(0);
                image = object.getString("image");
            }
        } catch (Exception e) {
        }
        if (callback != null) callback.onCallBack(image);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        parseImageUrl(response.body());
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
        parseImageUrl(response.body());
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        if (PayManager.isContextInvalid(context)) return;
        if (callback != null) {
            callback.onCallBack(null);
        }
    }
}
