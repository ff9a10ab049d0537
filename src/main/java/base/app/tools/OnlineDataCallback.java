package base.app.tools;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oms.mmc.tools.OnlineData;

/**
 * Answer of the online-parameter request (GET .../app/parameter?appid=): a JSON object of
 * parameter names and values. They are stored in OnlineData, which then tells its callback.
 */
public class OnlineDataCallback extends StringCallback {
    public final OnlineData onlineData;
    public final Context context;

    public OnlineDataCallback(OnlineData onlineData, Activity activity) {
        this.onlineData = onlineData;
        this.context = activity.getApplicationContext();
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            JSONObject json = new JSONObject(response.body());
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.optString(key));
            }
            onlineData.putValues(context, values);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
