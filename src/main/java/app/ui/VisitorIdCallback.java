/*
 * Extracts user_id from the nested data object of a JSON reply, stores it under visitor_id_sp_key
 * and passes it to the optional callback.
 */
package app.ui;

import android.content.Context;

import app.util.AppUtils;

import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import oms.mmc.util.LtvUtil;

import org.json.JSONObject;

public class VisitorIdCallback extends StringCallback {
    public final Context context;
    public final LtvUtil.Callback callback;

    public VisitorIdCallback(LtvUtil mLtvUtil, Context context, LtvUtil.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject jobj = new JSONObject(response.body());
            // getString returns the text of data whether it holds a JSON object or a quoted
            // string, so re-parsing handles {"data":{"user_id":"7"}} and the quoted form alike.
            String data = jobj.getString("data");
            JSONObject object = new JSONObject(data);
            String id = object.getString("user_id");
            AppUtils.saveUpdateData(context, "visitor_id_sp_key", id);
            if (callback != null) callback.onFinish(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
