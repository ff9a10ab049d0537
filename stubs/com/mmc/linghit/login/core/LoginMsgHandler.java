package com.mmc.linghit.login.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mmc.linghit.login.http.LinghitUserInFo;

import org.json.JSONObject;

import java.io.File;

/**
 * Stand-in for the maker login SDK's session holder: keeps the logged-in token and user (persisted
 * in the login SharedPreferences), answers the login state and sends the login-state broadcast
 * ("mmc.linghit.login.action", extra linghit_login_type 1 = login, 2 = logout).
 */
public class LoginMsgHandler {
    public static final String ACTION = "mmc.linghit.login.action";

    private static final String KEY_TOKEN = "linghit_login_token";
    private static final String KEY_USER = "linghit_login_user_info";

    private static final LoginMsgHandler INSTANCE = new LoginMsgHandler();

    public ILoginMsgClick msgClick;
    public ILoginMsgClick clickHandler;
    public ILoginMsgClick loginCallback;
    public ILoginMsgClick config;

    /** Access token of the logged-in user, null when logged out. */
    public String token;
    /** Same object under the two spellings the callers use. */
    public LinghitUserInFo userInfo;
    public LinghitUserInFo userInFo;
    /** Directory for avatar photos. */
    public File imageDir;

    private Context context;

    public static LoginMsgHandler getMsgHandler() {
        return INSTANCE;
    }

    public static LoginMsgHandler getInstance() {
        return INSTANCE;
    }

    public static LoginMsgHandler instance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug) {
        this.context = context.getApplicationContext();
        LoginPrefs.instance().init(this.context);
        File dir = this.context.getExternalFilesDir("linghit_login");
        imageDir = dir != null ? dir : new File(this.context.getFilesDir(), "linghit_login");
        imageDir.mkdirs();
        SharedPreferences prefs = LoginPrefs.instance().prefs;
        token = null;
        String tokenJson = prefs.getString(KEY_TOKEN, null);
        if (tokenJson != null) {
            try {
                token = new JSONObject(tokenJson).optString("access_token", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setUser(prefs.getString(KEY_USER, null));
    }

    public ILoginMsgClick getAppConfig() {
        return config;
    }

    public void setAppConfig(ILoginMsgClick appConfig) {
        msgClick = appConfig;
        clickHandler = appConfig;
        loginCallback = appConfig;
        config = appConfig;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token) && userInFo != null;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return token;
    }

    public String getUserId() {
        return userInFo == null ? "" : userInFo.getUserCenterId();
    }

    public String getUserID() {
        return getUserId();
    }

    public String getPhone() {
        return userInFo == null ? null : userInFo.getPhone();
    }

    public LinghitUserInFo getUserInFo() {
        return userInFo;
    }

    /** The stored user JSON, or null when none is stored. */
    public String getUserInfo(Context context) {
        return LoginPrefs.instance().prefs.getString(KEY_USER, null);
    }

    /** Stores the token JSON of a login ({access_token, expire_in, refresh_token, scope}). */
    public void saveToken(String tokenJson) {
        try {
            JSONObject object = new JSONObject(tokenJson);
            object.put("login_time", System.currentTimeMillis());
            token = object.getString("access_token");
            LoginPrefs.instance().prefs.edit().putString(KEY_TOKEN, object.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stores the user JSON and makes it the current user. */
    public void saveUserInfo(Context context, String userJson) {
        LoginPrefs.instance().prefs.edit().putString(KEY_USER, userJson).apply();
        setUser(userJson);
    }

    /** Forgets the login; the caller (the profile's logout) sends the logout broadcast itself. */
    public void loginOut(Context context) {
        LoginPrefs.instance().prefs.edit().remove(KEY_TOKEN).remove(KEY_USER).apply();
        token = null;
        userInfo = null;
        userInFo = null;
    }

    public void sendLoginBroadcast(Context context, int type) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("linghit_login_pkg", context.getPackageName());
        intent.putExtra("linghit_login_type", type);
        context.sendBroadcast(intent);
    }

    private void setUser(String userJson) {
        LinghitUserInFo user = null;
        if (!TextUtils.isEmpty(userJson)) {
            try {
                JSONObject o = new JSONObject(userJson);
                user = new LinghitUserInFo(o.optString("avatar", ""), o.optString("nickname", ""),
                        o.optLong("birthday", 0), o.optInt("gender", 2), o.optInt("job", 0),
                        o.optInt("marriage", 3), o.optString("phone", ""), o.optString("user_center_id", ""));
                user.setTimezone(o.optInt("birth_timezone", 13));
                user.setPasswordState(o.optInt("password_status"));
                user.setWorkExtra(o.optString("work_status"));
                user.setEmail(o.optString("email"));
                user.setProvince(o.optString("province"));
                user.setCity(o.optString("city"));
                user.setArea(o.optString("area"));
                user.setBirthProvince(o.optString("birth_province"));
                user.setBirthCity(o.optString("birth_city"));
                user.setBirthArea(o.optString("birth_area"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        userInfo = user;
        userInFo = user;
    }
}
