/*
 * Parses an id from a JSON reply, stores it under ltv_id_sp_key through AppUtils and passes it to
 * the optional LtvUtil callback.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppUtils;

import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import oms.mmc.util.LtvUtil;

import org.json.JSONObject;

public class LtvIdCallback extends StringCallback {
    public final Context context;
    public final LtvUtil.Callback callback;

    public LtvIdCallback(LtvUtil mLtvUtil, Context context, LtvUtil.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject jobj = new JSONObject(response.body());
            String id = jobj.getString("id");

            // An empty id is neither saved nor passed on; a missing id key or bad JSON only prints
            // the stack trace, so the callback is not called.
            if (!TextUtils.isEmpty(id)) {
                AppUtils.saveUpdateData(context, "ltv_id_sp_key", id);
                if (callback != null) callback.onFinish(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
