package com.chuanglan.shanyan_sdk.tool;

import android.os.SystemClock;

import org.json.JSONObject;

/**
 * Stand-in for the ShanYan SDK's carrier-token request (the SDK's own obfuscated class "a"): the
 * carrier SDK's answer ends here and is reported through {@link h}. Field d is the uptime (ms) at
 * which the request started.
 */
public class a {
    public long d = SystemClock.uptimeMillis();

    /** The carrier gave a token: reports login success (1000) with {"token": token}. */
    public static void c(a request, String operator, String token, String extra, String flag) {
        String result = "{\"token\":" + JSONObject.quote(token) + "}";
        h.a().b(1000, operator, result, 11, "1000", "", SystemClock.uptimeMillis(), request.d,
                System.currentTimeMillis());
    }

    /** Reports a failure of this request; elapsed is the time since d. */
    public void b(int code, String operator, String result, int type, String innerCode, String innerDesc,
                  long elapsed) {
        h.a().b(code, operator, result, type, innerCode, innerDesc, SystemClock.uptimeMillis(), d,
                System.currentTimeMillis());
    }
}
