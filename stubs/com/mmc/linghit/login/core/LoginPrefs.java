package com.mmc.linghit.login.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the maker login SDK's preferences holder (decompiled as i.j.c.a.i.LoginPrefs).
 * Filled by LoginMsgHandler.init.
 */
public final class LoginPrefs {
    static final String NAME = "linghit_login_db_we_new";

    private static final LoginPrefs INSTANCE = new LoginPrefs();

    public SharedPreferences prefs;

    public static LoginPrefs instance() {
        return INSTANCE;
    }

    void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
