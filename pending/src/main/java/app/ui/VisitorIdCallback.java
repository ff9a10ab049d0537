package app.ui;

import android.content.Context;

import app.util.AppUtils;

import i.i.a.d.e;

import i.i.a.i.a_2;

import oms.mmc.util.LtvUtil;

import org.json.JSONObject;

public class VisitorIdCallback extends e {
    public final Context context;
    public final LtvUtil.Callback callback;

    public VisitorIdCallback(LtvUtil mLtvUtil, Context context, LtvUtil.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(a_2<String> response) {
        try {
            JSONObject jobj = new JSONObject(response.a);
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
