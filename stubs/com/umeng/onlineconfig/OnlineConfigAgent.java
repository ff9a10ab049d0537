package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Stand-in for Umeng online config (a discontinued service): parameters are read from the
 * SharedPreferences file "umeng_onlineconfig"; updateOnlineConfig has no server to ask and leaves
 * them as they are, so no update ever reaches the listener. A parameter never stored reads as "".
 */
public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences("umeng_onlineconfig", Context.MODE_PRIVATE).getString(key, "");
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
    }

    public void updateOnlineConfig(Context context) {
    }
}
