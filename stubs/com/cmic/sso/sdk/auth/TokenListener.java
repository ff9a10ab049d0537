package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/** Stand-in for the China Mobile SSO SDK's TokenListener: the carrier's token answer. */
public interface TokenListener {
    void onGetTokenComplete(int code, JSONObject response);
}
