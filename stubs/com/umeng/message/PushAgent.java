package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push's PushAgent (its native library cannot load on the JVM): the device is
 * never registered with the push service, so there is no registration id ("").
 */
public class PushAgent {
    private static PushAgent sInstance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent();
        return sInstance;
    }

    public String getRegistrationId() {
        return "";
    }
}
