package app.ui;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppUtils;

import i.i.a.d.e;

import i.i.a.i.a_2;

import oms.mmc.util.LtvUtil;

import org.json.JSONObject;

public class LtvIdCallback extends e {
    public final Context context;
    public final LtvUtil.Callback callback;

    public LtvIdCallback(LtvUtil mLtvUtil, Context context, LtvUtil.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(a_2<String> response) {
        try {
            JSONObject jobj = new JSONObject(response.a);
            String id = jobj.getString("id");

            if (!TextUtils.isEmpty(id)) {
                AppUtils.saveUpdateData(context, "ltv_id_sp_key", id);
                if (callback != null) callback.onFinish(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
