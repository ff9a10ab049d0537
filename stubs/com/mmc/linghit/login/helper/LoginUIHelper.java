package com.mmc.linghit.login.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.mmc.linghit.login.core.ILoginMsgClick;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.mmc.linghit.login.core.LoginPrefs;
import com.mmc.linghit.login.http.LinghitUserInFo;
import com.mmc.linghit.login.http.ThirdUserInFo;

import org.json.JSONObject;

import common.http.util.ErrorParser;
import login.ui.base.ToastHelper;
import pay.api.OrderApi;

/**
 * Stand-in for the maker login SDK's login helper: sends the SMS code, fetches the picture code,
 * logs in (code, password, one-tap result, third-party binding) and loads the user, all on the
 * account server with the app's HMAC headers. A login answer is the token JSON
 * {access_token, expire_in, refresh_token, scope}; it is stored, the user is loaded from
 * GET /auth/user/info, the login broadcast (type 1) is sent and the page closes. An SMS request
 * answered with HTTP 428 asks for a picture code first (GET /auth/captcha gives {key, image}).
 */
public class LoginUIHelper {
    static final String PATH_SMS_CODE = "/auth/sms/code";
    static final String PATH_CAPTCHA = "/auth/captcha";
    static final String PATH_LOGIN_CODE = "/auth/user/login/code";
    static final String PATH_LOGIN_PASSWORD = "/auth/user/login";
    static final String PATH_BIND_THIRD = "/auth/user/third/bind";
    static final String PATH_USER_INFO = "/auth/user/info";
    private static final String KEY_NEED_COMPLETE = "linghit_login_need_complete_info";
    private static final String[] PLATFORMS = {"", "wechat", "qq", "sina", "facebook", "google"};

    private ProgressDialog loading;
    public String loginPlatform;

    public static void setNeedCompleteInfo(Context context, boolean need) {
        LoginPrefs.instance().prefs.edit().putBoolean(KEY_NEED_COMPLETE, need).apply();
    }

    public void showLoading(Activity activity) {
        if (loading != null && loading.isShowing()) {
            return;
        }
        loading = new ProgressDialog(activity);
        loading.setCancelable(false);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void setLoginPlatform(String platform) {
        loginPlatform = platform;
    }

    public void sendSmsCode(final Activity activity, String picKey, String picCode, String phone, boolean domestic,
                            final IReceiveNet receiver) {
        PostRequest<String> request = signed(new PostRequest<String>(OrderApi.apiUrl(PATH_SMS_CODE)), PATH_SMS_CODE);
        request.params("phone", phone);
        if (!TextUtils.isEmpty(picKey)) {
            request.params("pic_key", picKey);
            request.params("pic_code", picCode);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                receiver.hasSendCode();
            }

            @Override
            public void onError(Response<String> response) {
                if (response.code() == 428) {
                    requestPicVerifyCode(activity, receiver);
                } else {
                    ToastHelper.getInstance().showMessage(activity, ErrorParser.parse(response).message);
                }
            }
        });
    }

    public void requestPicVerifyCode(final Activity activity, final IReceiveNet receiver) {
        signed(new GetRequest<String>(OrderApi.apiUrl(PATH_CAPTCHA)), PATH_CAPTCHA).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    byte[] png = Base64.decode(object.getString("image"), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                    receiver.getPicVerifyCode(bitmap, object.getString("key"));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.getInstance().showMessage(activity, "图片验证码获取失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                ToastHelper.getInstance().showMessage(activity, ErrorParser.parse(response).message);
            }
        });
    }

    /** direct: phone plus SMS code (the code comes as password); otherwise account plus password. */
    public void login(Activity activity, String account, String password, boolean domestic, boolean direct) {
        String path = direct ? PATH_LOGIN_CODE : PATH_LOGIN_PASSWORD;
        PostRequest<String> request = signed(new PostRequest<String>(OrderApi.apiUrl(path)), path);
        if (direct) {
            request.params("phone", account);
            request.params("code", password);
        } else {
            request.params("account", account);
            request.params("password", password);
        }
        showLoading(activity);
        request.execute(new TokenCallback(activity));
    }

    public void bindThirdAccount(Activity activity, ThirdUserInFo user, String account, String code) {
        PostRequest<String> request = signed(new PostRequest<String>(OrderApi.apiUrl(PATH_BIND_THIRD)), PATH_BIND_THIRD);
        int platform = user.getPlatform();
        request.params("register_type", platform > 0 && platform < PLATFORMS.length ? PLATFORMS[platform] : "");
        request.params("open_id", user.getOpenid());
        request.params("account", account);
        request.params("code", code);
        showLoading(activity);
        request.execute(new TokenCallback(activity));
    }

    /** Logs in with a token JSON already obtained from the server. */
    public void quickLogin(final Activity activity, String tokenJson) {
        showLoading(activity);
        final LoginMsgHandler handler = LoginMsgHandler.getInstance();
        handler.saveToken(tokenJson);
        if (TextUtils.isEmpty(handler.getToken())) {
            hideLoading();
            ToastHelper.getInstance().showMessage(activity, "登录失败，请重试");
            return;
        }
        getUserFromServer(activity, new IGetUserData() {
            @Override
            public void onReceivedUserInFo(LinghitUserInFo userInFo) {
                hideLoading();
                if (userInFo == null) {
                    return;
                }
                handler.sendLoginBroadcast(activity, 1);
                ILoginMsgClick click = handler.msgClick;
                if (click != null && LoginPrefs.instance().prefs.getBoolean(KEY_NEED_COMPLETE, false)
                        && (TextUtils.isEmpty(userInFo.getNickName()) || userInFo.getBirthday() == 0
                        || userInFo.getGender() == 2)) {
                    click.goProfile(activity, true);
                }
                activity.finish();
            }
        });
    }

    /** Loads the logged-in user and stores it; the listener gets null without a login or on failure. */
    public void getUserFromServer(final Activity activity, final IGetUserData listener) {
        final LoginMsgHandler handler = LoginMsgHandler.getInstance();
        String token = handler.getToken();
        if (TextUtils.isEmpty(token)) {
            listener.onReceivedUserInFo(null);
            return;
        }
        GetRequest<String> request = signed(new GetRequest<String>(OrderApi.apiUrl(PATH_USER_INFO)), PATH_USER_INFO);
        request.headers("access_token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                handler.saveUserInfo(activity, response.body());
                listener.onReceivedUserInFo(handler.getUserInFo());
            }

            @Override
            public void onError(Response<String> response) {
                ToastHelper.getInstance().showMessage(activity, ErrorParser.parse(response).message);
                listener.onReceivedUserInFo(null);
            }
        });
    }

    static <R extends Request<String, R>> R signed(R request, String path) {
        return request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.getMethod().toString(), path));
    }

    /** Answer of a login request: the token JSON. */
    private class TokenCallback extends StringCallback {
        private final Activity activity;

        TokenCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Response<String> response) {
            quickLogin(activity, response.body());
        }

        @Override
        public void onError(Response<String> response) {
            hideLoading();
            ToastHelper.getInstance().showMessage(activity, ErrorParser.parse(response).message);
        }
    }

    public interface IReceiveNet {
        void getPicVerifyCode(Bitmap bitmap, String key);

        void hasSendCode();
    }

    public interface IGetUserData {
        void onReceivedUserInFo(LinghitUserInFo userInFo);
    }

    public interface IRegistState {
        void hasRegist(boolean hasRegist);
    }
}
