// Stand-in for the maker's online-parameter SDK (oms.mmc.tools.OnlineData): key/value parameters fetched
// from the app's parameter server, kept in SharedPreferences.
package oms.mmc.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class OnlineData {

    /** Told when new values have been stored. */
    public interface OnlineDataCallback {
        void onFinish();
    }

    private static final String PREFS = "mmc_online_data";
    private static final OnlineData INSTANCE = new OnlineData();

    public OnlineDataCallback callback;
    /** Whether the parameters were already requested in this process. */
    public boolean isRequested;

    public static OnlineData getInstance() {
        return INSTANCE;
    }

    /** The stored value of key, or def when there is none. */
    public String getValue(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    /** Stores the given parameters, then tells the callback. */
    public void putValues(Context context, Map<String, String> values) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
        if (callback != null) {
            callback.onFinish();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
