/*
 * Thin static access to the Umeng OnlineConfigAgent singleton for reading parameters and
 * refreshing them.
 */
package app.ui;

import android.content.Context;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

public class OnlineConfigHelper {
    public static String getConfigParam(Context context, String key) {
        return OnlineConfigAgent.getInstance().getConfigParams(context, key);
    }

    public static void updateConfig(Context context, UmengOnlineConfigureListener listener) {
        // The listener is registered before the refresh starts so it can receive that refresh's
        // result.
        OnlineConfigAgent.getInstance().setOnlineConfigListener(listener);
        OnlineConfigAgent.getInstance().updateOnlineConfig(context);
    }
}
