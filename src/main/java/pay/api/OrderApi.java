/*
 * Builds and sends the pay backend's HTTP requests with OkGo. Each call forms a URL with apiUrl or
 * buildUrl, adds HMAC headers from buildHmacHeaders over the host, the method and the bare path,
 * adds app headers from buildAppHeaders, then sets parameters and executes. Its callback ignores
 * the result once PayManager reports the Context invalid. The sandbox flag, the HMAC credentials
 * and the cached marketId are static and shared by every request, so hmacUsername and hmacSecret
 * must be set before the first call. Order creation may first register an installation, whose id
 * is kept in preferences and reused while the app version is unchanged. Order status is polled
 * through OrderPoller.
 */
package pay.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.model.CouponModel;
import com.linghit.pay.model.PayChannelModel;
import com.linghit.pay.model.PayOrderModel;
import com.linghit.pay.model.PayParams;
import com.linghit.pay.model.PayPointModel;
import com.linghit.pay.model.RecordModel;
import com.linghit.pay.model.ResultModel;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.umeng.analytics.MobclickAgent;

import app.login.util.ViewStateHelper;
import app.ui.Logger;
import app.util.AppUtils;
import base.app.tools.ChannelUtils;
import app.pay2.PayManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order Management API client
 */
public class OrderApi {

    /**
     * Production host. apiHost chooses between it and SANDBOX_API, and the chosen value goes into
     * both the URL and the signed Host header.
     */
    private static final String API = "api.payhost.example";

    private static final String SANDBOX_API = "sandbox-api.payhost.example";

    private static final String PATH_INSTALLATIONS = "/order_app/installations";

    private static final String PATH_ORDERS = "/order_app/orders";

    private static final String PATH_CHARGE = "/api/v1/charge";

    private static final String PATH_COUPONS = "/order_app/coupons";

    private static final String PATH_RECORDS = "/order_app/records";

    private static final String PATH_BIND_ACCOUNT = "/order_app/bind/account";

    private static final String PATH_UNBIND_RECORD = "/order_app/unbind/records/count";

    private static final String PATH_H5_TIP = "/order_app/h5/tips";

    /**
     * Ends with a slash because getProductPoint appends the joined product ids directly after it.
     */
    private static final String PATH_PRODUCTS = "/order_app/products/";

    /**
     * Ends with a slash because getPayChannels appends the app id and "/channels", and signs that
     * full path.
     */
    private static final String PATH_CHANNELS = "/order_app/apps/";

    /**
     * Sandbox flag: when true, requests use http and the sandbox hosts
     */
    public static boolean sandbox = false;

    /**
     * Read by buildHmacHeaders. If either value is null or empty, every request builder throws
     * IllegalArgumentException before anything is sent.
     */
    public static String hmacUsername;

    public static String hmacSecret;

    /**
     * Store id sent in the app headers. buildAppHeaders resolves it once, and it is then reused
     * for every later request while it stays non-empty.
     */
    public static String marketId;

    /**
     * Returns the Host, Date and Authorization headers. The signed text is the date line followed
     * by the request line, for example "date: <Date value>\nGET /order_app/coupons HTTP/1.1".
     * Callers pass the path without query parameters, so parameters added later are not covered by
     * the signature. Authorization names the username, the algorithm label, the signed header list
     * and the signature.
     */
    public static HttpHeaders buildHmacHeaders(String host, String method, String targetPath) {
        HttpHeaders headers = new HttpHeaders();

        // Checked before any header is built, so missing credentials make the calling request
        // method throw instead of returning.
        if (TextUtils.isEmpty(hmacUsername) || TextUtils.isEmpty(hmacSecret)) {
            throw new IllegalArgumentException("请设置hmac的相关信息");
        }

        headers.put("Host", host);
        Date now = new Date();
        // Locale.US keeps day and month names in English, and the GMT zone makes the value
        // independent of the device zone. The same string is both sent and signed, so the server
        // can recompute the signature from the Date header.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String dateStr = dateFormat.format(now);
        headers.put("Date", dateStr);

        String username = hmacUsername;
        String password = hmacSecret;
        String algorithm = "hmac-sha1";
        String requestLine = String.format("%1$s %2$s %3$s", method, targetPath, "HTTP/1.1");
        String signingString = String.format("date: %1$s\n%2$s", dateStr, requestLine);
        // Must name the signed parts in the same order they appear in signingString.
        String headerlist = "date request-line";

        String signature = null;
        String authorization = null;
        try {
            byte[] secretBytes = password.getBytes("UTF-8");
            Mac sha256_HMAC = Mac.getInstance("HmacSHA1");
            SecretKeySpec secret_key = new SecretKeySpec(secretBytes, "HmacSHA1");
            sha256_HMAC.init(secret_key);

            byte[] sigBytes = sha256_HMAC.doFinal(signingString.getBytes("UTF-8"));
            // The raw digest bytes are turned into the signature text by
            // ViewStateHelper.toHexString.
            signature = ViewStateHelper.toHexString(sigBytes);
            authorization = String.format("hmac username=\"%1$s\",algorithm=\"%2$s\",headers=\"%3$s\",signature=\"%4$s\""
                    , username, algorithm, headerlist, signature);
        } catch (Exception e) {
            // If signing throws, the trace is printed, authorization stays null, and that null is
            // what gets put as the Authorization header below.
            e.printStackTrace();
        }

        headers.put("Authorization", authorization);
        return headers;
    }

    /**
     * set app headers
     */
    public static HttpHeaders buildAppHeaders(Context context) {
        // marketId is resolved only while it is empty. The order is the ChannelUtils metadata,
        // then the manifest MARKET_ID read as an int with default 2, then the literal "2". A null
        // metaData bundle throws inside the try and also ends at "2".
        if (TextUtils.isEmpty(marketId)) {
            marketId = ChannelUtils.getMetaData(context, "MARKET_ID");
            if (TextUtils.isEmpty(marketId)) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = applicationInfo.metaData;
                    marketId = String.valueOf(bundle.getInt("MARKET_ID", 2));
                } catch (Exception e) {
                }
                if (TextUtils.isEmpty(marketId)) {
                    marketId = "2";
                }
            }
        }

        // A new header set is built on each call. Version name and device id are read fresh each
        // time; only marketId is cached.
        HttpHeaders headers = new HttpHeaders();
        headers.put("X-Linghit-App-Version", AppUtils.getVersionName(context));
        headers.put("X-Linghit-App-Store", marketId);
        headers.put("X-Linghit-App-DeviceId", AppUtils.getDeviceId(context));
        return headers;
    }

    public static String apiUrl(String path) {
        return buildUrl(path, apiHost());
    }

    public static String buildUrl(String path, String apiHost) {
        // The scheme follows the sandbox flag whatever host is passed, so queryCharge's charge
        // host also drops to http in sandbox mode.
        String scheme = sandbox ? "http://" : "https://";
        return scheme + apiHost + path;
    }

    public static String apiHost() {
        return sandbox ? SANDBOX_API : API;
    }

    /**
     * Builds a GET for one order but does not execute it; getOrderInfo and pollOrder choose the
     * callback. The signature covers "/order_app/orders/<orderId>" only. user_id is always added,
     * even when empty.
     */
    public static <T> GetRequest<T> getOrderRequest(Context context, String tag, String orderId, String userId) {
        String path = PATH_ORDERS + "/" + orderId;
        String url = apiUrl(path);
        GetRequest<T> request = new GetRequest<>(url);
        request.tag(tag);

        String method = request.getMethod().toString();
        HttpHeaders hmacHeaders = OrderApi.buildHmacHeaders(apiHost(), method, path);
        request.headers(hmacHeaders);

        HttpHeaders headers = buildAppHeaders(context);
        request.headers(headers);
        request.params("user_id", userId);

        // The stored visitor id is added only when userId is empty. pollOrder passes "", so
        // polling identifies the caller by visitor id whenever one is stored.
        if (TextUtils.isEmpty(userId)) {
            String visitorId = (String) AppUtils.getUpdateData(context, "visitor_id_sp_key", "");
            if (!TextUtils.isEmpty(visitorId)) {
                request.params("visitor_id", visitorId);
            }
        }

        // A stored ltv id, when present, is sent as product_id; createOrder applies the same rule.
        String ltvId = (String) AppUtils.getUpdateData(context, "ltv_id_sp_key", "");
        if (!TextUtils.isEmpty(ltvId)) {
            request.params("product_id", ltvId);
        }
        return request;
    }

    /**
     * Posts a new order and hands the parsed PayOrderModel, or null on error, to the callback.
     * params must already carry an installation id; createOrderWithInstallId fills it in when it
     * is missing.
     */
    public static void createOrder(final Context context, String tag, PayParams params, final OnDataCallBack<PayOrderModel> callback) {
        String url = apiUrl(PATH_ORDERS);
        final PostRequest<PayOrderModel> request = new PostRequest<>(url);
        request.tag(tag);

        String method = request.getMethod().toString();
        HttpHeaders hmacHeaders = OrderApi.buildHmacHeaders(apiHost(), method, PATH_ORDERS);
        request.headers(hmacHeaders);

        HttpHeaders headers = buildAppHeaders(context);
        request.headers(headers);

        request.params("installation_id", params.getInstallationId());
        TypeToken<List<PayParams.Products>> typeToken = new TypeToken<List<PayParams.Products>>() {
        };
        // The product string is a JSON list. Each entry is re-serialised as {"id":...,
        // "parameters":"<parameters as text>"}, with parameters left out when null, and the whole
        // array is sent as one form field.
        List<PayParams.Products> products = JsonUtils.fromJsonType(params.getProductString(), typeToken.getType());

        JsonArray jsonArray = new JsonArray();
        for (PayParams.Products product : products) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", product.getId());
            if (product.getParameters() != null) {
                jsonObject.addProperty("parameters", product.getParameters().toString());
            }
            jsonArray.add(jsonObject);
        }

        request.params("products", jsonArray.toString());

        //这里用recordId方式创建订单
        if (!TextUtils.isEmpty(params.getRecordId())) {
            request.params("record_id", params.getRecordId());
        } else {
            // Without a record id, the order carries the entity inline, with its attributes
            // serialised to JSON.
            request.params("entity_name", params.getEntityName());
            request.params("entity_attributes", JsonUtils.toJson(params.getEntityAttributes()));
        }
        request.params("module", params.getModule());

        if (!TextUtils.isEmpty(params.getUserId())) {
            request.params("user_id", params.getUserId());
        }
        // user_id and visitor_id are exclusive: the stored visitor id is sent only when params has
        // no user id.
        if (TextUtils.isEmpty(params.getUserId())) {
            String visitorId = (String) AppUtils.getUpdateData(context, "visitor_id_sp_key", "");
            if (!TextUtils.isEmpty(visitorId)) {
                request.params("visitor_id", visitorId);
            }
        }
        String ltvId = (String) AppUtils.getUpdateData(context, "ltv_id_sp_key", "");
        if (!TextUtils.isEmpty(ltvId)) {
            request.params("product_id", ltvId);
        }
        if (!TextUtils.isEmpty(params.getSubject())) {
            request.params("subject", params.getSubject());
        }
        if (!TextUtils.isEmpty(params.getDescription())) {
            request.params("description", params.getDescription());
        }
        // Any non-null amount other than exactly 0.01 is sent. 0.01 is sent only while
        // Logger.enabled is true. For example, 9.9 is always sent, but 0.01 with logging off adds
        // no custom_amount field.
        if (params.getCustomAmount() != null) {
            if (params.getCustomAmount().floatValue() == 0.01f && Logger.enabled) {
                request.params("custom_amount", params.getCustomAmount().floatValue());
            } else if (params.getCustomAmount().floatValue() != 0.01f) {
                request.params("custom_amount", params.getCustomAmount().floatValue());
            }
        }
        if (!TextUtils.isEmpty(params.getCouponId())) {
            request.params("coupon_id", params.getCouponId());
        }
        if (!TextUtils.isEmpty(params.getExtendInfo())) {
            request.params("extend_info", params.getExtendInfo());
        }
        // channel and module are added without an emptiness check, unlike the optional fields
        // around them.
        request.params("channel", params.getChannel());
        if (!TextUtils.isEmpty(params.getLocation())) {
            request.params("location", params.getLocation());
        }
        // The price override is sent only as a pair; if either value is empty, neither is sent.
        // getProductPoint follows the same rule.
        if (!TextUtils.isEmpty(params.getPriceProductId()) && !TextUtils.isEmpty(params.getPriceType())) {
            request.params("price_product_id", params.getPriceProductId());
            request.params("price_type", params.getPriceType());
        }

        // JsonCallback without an explicit type parses the body into PayOrderModel. On error the
        // caller is notified first, and the failure is then reported through reportPayError.
        request.execute(new JsonCallback<PayOrderModel>() {

            @Override
            public void onError(Response<PayOrderModel> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(null);
                }
                reportPayError(context, request, response);
            }

            @Override
            public void onSuccess(Response<PayOrderModel> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * Links an installation to a user account. The callback gets true only for a 2xx status (for
     * example, 204 gives true). It gets false for any other status or a failed request. The body
     * is never read.
     */
    public static void bindAccount(final Context context, String tag, String installationId, String userId, final OnDataCallBack<Boolean> callback) {
        String url = apiUrl(PATH_BIND_ACCOUNT);
        final PostRequest<String> request = new PostRequest<>(url);
        request.tag(tag);

        String method = request.getMethod().toString();
        HttpHeaders hmacHeaders = OrderApi.buildHmacHeaders(apiHost(), method, PATH_BIND_ACCOUNT);
        request.headers(hmacHeaders);

        HttpHeaders headers = buildAppHeaders(context);
        request.headers(headers);
        request.params("installation_id", installationId);
        request.params("user_id", userId);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }

                if (callback != null) {
                    callback.onCallBack(false);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                int code = response.code();
                if (code < 300 && code >= 200) {
                    if (callback != null) {
                        callback.onCallBack(true);
                    }
                } else {
                    if (callback != null) {
                        callback.onCallBack(false);
                    }
                }
            }
        });
    }

    /**
     * Asks how many unbound records an installation has. The callback gets the body's integer
     * "count", or -1 when the request fails or the body is not JSON with that field.
     */
    public static void getUnbindCount(final Context context, String tag, String installationId, final OnDataCallBack<Integer> callback) {
        String url = apiUrl(PATH_UNBIND_RECORD);
        final GetRequest<String> request = new GetRequest<>(url);
        request.tag(tag);

        String method = request.getMethod().toString();
        HttpHeaders hmacHeaders = OrderApi.buildHmacHeaders(apiHost(), method, PATH_UNBIND_RECORD);
        request.headers(hmacHeaders);

        HttpHeaders headers = buildAppHeaders(context);
        request.headers(headers);
        request.params("installation_id", installationId);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }

                if (callback != null) {
                    callback.onCallBack(-1);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    String result = response.body();
                    try {
                        JSONObject jb = new JSONObject(result);
                        int count = jb.getInt("count");
                        callback.onCallBack(count);
                    } catch (JSONException e) {
                        callback.onCallBack(-1);
                    }
                }
            }
        });
    }

    //使用自动注册installId方式创建订单
    public static void createOrderWithInstallId(final Context context, String tag, final PayParams params, final OnDataCallBack<PayOrderModel> callback) {
        // An installation id already present in params skips registration entirely.
        if (TextUtils.isEmpty(params.getInstallationId())) {
            //如果没有savedVersion或者跟新的versionName不一致，再重新注册一次
            String savedVersion = (String) AppUtils.getUpdateData(context, "linghit_pay_version_id", "");
            String versionName = AppUtils.getVersionName(context);
            String installId = null;
            if (savedVersion.equals(versionName)) {
                installId = (String) AppUtils.getUpdateData(context, "linghit_pay_installed_id", "");
            }
            if (!TextUtils.isEmpty(installId)) {
                params.setInstallationId(installId);
                createOrder(context, tag, params, callback);
            } else {
                // registerInstallation saves the new id and the current version on success, so
                // later orders reuse them. An empty or null id ends the flow with a null order
                // instead of posting one.
                registerInstallation(context, tag, new OnDataCallBack() {
                    @Override
                    public void onCallBack(Object data) {
                        String installationId = (String) data;
                        if (TextUtils.isEmpty(installationId)) {
                            callback.onCallBack(null);
                        } else {
                            params.setInstallationId(installationId);
                            createOrder(context, tag, params, callback);
                        }
                    }
                });
            }
        } else {
            createOrder(context, tag, params, callback);
        }
    }

    /**
     * 支付分发域名
     */
    final static String ChargeURI = "money.chargehost.example";

    /**
     * 体验版订单分发http域名DEBUG_ChargeURI
     */
    final static String DEBUG_ChargeURI = "sandbox.money.chargehost.example";

    /**
     * Asks the charge host, not the order API host, about an order's charge on one channel. Host,
     * signed Host header and scheme all follow sandbox. The callback gets the raw body, or null on
     * error, and app_id is sent as a fixed value.
     */
    public static void queryCharge(final Context context, String tag, String order_id, String channel_id, String module,
                                   final OnDataCallBack<String> callback) {
        String controlHost = sandbox ? DEBUG_ChargeURI : ChargeURI;
        String url = buildUrl(PATH_CHARGE, controlHost);
        final GetRequest<String> request = new GetRequest<>(url);
        request.tag(tag);
        String method = request.getMethod().toString();
        HttpHeaders headers = buildHmacHeaders(controlHost, method, PATH_CHARGE);
        request.headers(headers);

        HttpHeaders appHeaders = buildAppHeaders(context);
        request.headers(appHeaders);
        request.params("order_id", order_id);
        request.params("channel_id", channel_id);
        request.params("app_id", "30");
        request.params("module", module);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }

                callback.onCallBack(null);
                reportPayError(context, request, response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                callback.onCallBack(response.body());
            }
        });
    }

    /**
     * The order given by id, for a pay page opened with an existing order.
     */
    public static void getOrderInfo(Context context, String tag, String orderId, String userId, OnDataCallBack<PayOrderModel> callback) {
        GetRequest<PayOrderModel> request = getOrderRequest(context, tag, orderId, userId);
        // Response handling is done by PayOrderCallback, which also gets the request.
        request.execute(new PayOrderCallback(context, callback, request));
    }

    /**
     * Applies a coupon to an existing order; the callback gets the raw body ({"code":200|201} when applied).
     */
    public static void adjustOrderPrice(Context context, String tag, String orderId, String couponCode, OnDataCallBack<String> callback) {
        // Signed over the order's coupon sub-path; coupon_code goes in the query and is outside
        // the signature.
        String path = PATH_ORDERS + "/" + orderId + "/coupon";
        GetRequest<String> request = new GetRequest<>(apiUrl(path));
        request.tag(tag);
        request.headers(buildHmacHeaders(apiHost(), request.getMethod().toString(), path));
        request.headers(buildAppHeaders(context));
        request.params("coupon_code", couponCode);
        // Fully qualified because OkGo's StringCallback is imported under the same simple name;
        // this one is the package's own callback, given the Context, callback and request.
        request.execute(new pay.api.StringCallback(context, callback, request));
    }

    /**
     * The image shown under the pay channels ({"list":[{"image":url}]}); the callback gets the first url.
     */
    public static void getH5Tip(Context context, String tag, OnDataCallBack<String> callback) {
        GetRequest<String> request = new GetRequest<>(apiUrl(PATH_H5_TIP));
        request.tag(tag);
        request.headers(buildHmacHeaders(apiHost(), request.getMethod().toString(), PATH_H5_TIP));
        request.headers(buildAppHeaders(context));
        // ImageUrlCallback parses the list; unlike the other helpers it is not given the request.
        request.execute(new ImageUrlCallback(context, callback));
    }

    /**
     * Fetches a user's coupons sorted by expiry, earliest first. The TypeToken lets JsonCallback
     * parse a List of CouponModel. prizerule, extend1 and extend2 are sent only when non-empty,
     * and the callback gets null on error.
     */
    public static void getCoupons(final Context context,
                                  String tag,
                                  String user_id,
                                  String app_id,
                                  String prizerule,
                                  String extend1,
                                  String extend2,
                                  final OnDataCallBack<List<CouponModel>> callback) {
        TypeToken<List<CouponModel>> typeToken = new TypeToken<List<CouponModel>>() {
        };

        String url = apiUrl(PATH_COUPONS);
        GetRequest<List<CouponModel>> request = new GetRequest<>(url);
        request.tag(tag);

        String method = request.getMethod().toString();
        HttpHeaders hmacHeaders = OrderApi.buildHmacHeaders(apiHost(), method, PATH_COUPONS);
        request.headers(hmacHeaders);

        HttpHeaders headers = buildAppHeaders(context);
        request.headers(headers);
        request.params("user_id", user_id);
        request.params("app_id", app_id);
        if (!TextUtils.isEmpty(prizerule)) {
            request.params("prizerule", prizerule);
        }
        if (!TextUtils.isEmpty(extend1)) {
            request.params("extend1", extend1);
        }
        if (!TextUtils.isEmpty(extend2)) {
            request.params("extend2", extend2);
        }

        request.params("order_by", "expired_at");
        request.params("sort", "asc");

        request.execute(new JsonCallback<List<CouponModel>>(typeToken.getType()) {
            @Override
            public void onError(Response<List<CouponModel>> response) {
                //如果context invalid，直接return
                if (PayManager.isContextInvalid(context)) {
                    return;
                }

                if (callback != null) {
                    callback.onCallBack(null);
                }
            }

            @Override
            public void onSuccess(Response<List<CouponModel>> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * Registers this device as an installation, sending OS version, brand, model, device id,
     * manufacturer, locale country and language, and the default time zone id. On success the
     * returned "id" and the current version name are saved, which createOrderWithInstallId later
     * compares. The callback gets the id, or null when the request fails, the body lacks a string
     * "id", or saving throws.
     */
    public static void registerInstallation(final Context context, String tag, final OnDataCallBack<String> callback) {
        String url = apiUrl(PATH_INSTALLATIONS);
        final PostRequest<String> request = new PostRequest<>(url);
        request.tag(tag);
        String method = request.getMethod().toString();
        HttpHeaders hmacHeaders = buildHmacHeaders(apiHost(), method, PATH_INSTALLATIONS);
        request.headers(hmacHeaders);

        HttpHeaders headers = buildAppHeaders(context);
        request.headers(headers);
        request.params("system", "Android");
        request.params("system_version", Build.VERSION.RELEASE);
        request.params("device_brand", Build.BRAND);
        request.params("device_model", Build.MODEL);
        request.params("device_sn", AppUtils.getDeviceId(context));
        request.params("device_name", Build.MANUFACTURER);
        // Configuration.locale supplies the primary locale's country and language codes.
        Configuration cf = context.getResources().getConfiguration();
        request.params("region", cf.locale.getCountry());
        request.params("language", cf.locale.getLanguage());
        request.params("timezone", TimeZone.getDefault().getID());
        request.execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(null);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }

                try {
                    JSONObject jb = new JSONObject(response.body());
                    String id = jb.getString("id");
                    AppUtils.saveUpdateData(context, "linghit_pay_installed_id", id);
                    AppUtils.saveUpdateData(context, "linghit_pay_version_id", AppUtils.getVersionName(context));
                    // The return skips the null callback below. Without a callback the id is still
                    // saved.
                    if (callback != null) {
                        callback.onCallBack(id);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onCallBack(null);
                }
            }
        });
    }

    /**
     * Runs one step of the order status poll; OrderPoller decides whether to stop or schedule the
     * next attempt. The empty userId makes getOrderRequest fall back to the stored visitor id.
     */
    public static void pollOrder(final Context context, final String tag,
                                 final Handler handler, final String orderId,
                                 final int attempt, final OnDataCallBack<PayOrderModel> callback) {
        GetRequest<PayOrderModel> request = getOrderRequest(context, tag, orderId, "");
        request.execute(new OrderPoller(context, attempt, callback, handler, tag, orderId, request));

    }

    public static void getPayChannels(final Context context, String tag, final String app_id, final OnDataCallBack<ResultModel<PayChannelModel>> callback) {

        // The path includes app_id and is signed exactly as it appears in the URL.
        String url = apiUrl(PATH_CHANNELS + app_id + "/channels");
        final GetRequest<ResultModel<PayChannelModel>> request = new GetRequest<>(url);
        request.tag(tag);
        String method = request.getMethod().toString();
        HttpHeaders hmacHeaders = OrderApi.buildHmacHeaders(apiHost(), method, PATH_CHANNELS + app_id + "/channels");
        request.headers(hmacHeaders);

        HttpHeaders headers = OrderApi.buildAppHeaders(context);
        request.headers(headers);
        request.execute(new JsonCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onError(Response<ResultModel<PayChannelModel>> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    // On error the callback is passed response.body() rather than a fixed null,
                    // and the failure is also reported.
                    callback.onCallBack(response.body());
                }

                reportPayError(context, request, response);
            }

            @Override
            public void onSuccess(Response<ResultModel<PayChannelModel>> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * Fetches the price point for the products in params. Their ids are joined with "-" into the
     * path, so ids 12 and 34 give "/order_app/products/12-34", and an empty list gives the bare
     * "/order_app/products/". The signature covers that path; the price pair goes in the query.
     */
    public static void getProductPoint(final Context context, String tag, final PayParams params, final OnDataCallBack<PayPointModel> callback) {
        TypeToken<List<PayParams.Products>> typeToken = new TypeToken<List<PayParams.Products>>() {
        };
        List<PayParams.Products> proInfoList = JsonUtils.fromJsonType(params.getProductString(), typeToken.getType());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < proInfoList.size(); i++) {
            final PayParams.Products product = proInfoList.get(i);
            if (i != 0) {
                builder.append("-");
            }
            builder.append(product.getId());
        }
        String pro = builder.toString();
        String priceProductId = params.getPriceProductId();
        String priceType = params.getPriceType();

        String path = PATH_PRODUCTS + pro;
        String url = apiUrl(path);
        final GetRequest<PayPointModel> request = new GetRequest<>(url);
        if (!TextUtils.isEmpty(priceProductId) && !TextUtils.isEmpty(priceType)) {
            request.params("price_product_id", priceProductId);
            request.params("price_type", priceType);
        }
        request.tag(tag);
        String method = request.getMethod().toString();
        HttpHeaders hmacHeaders = OrderApi.buildHmacHeaders(apiHost(), method, path);
        request.headers(hmacHeaders);

        HttpHeaders headers = OrderApi.buildAppHeaders(context);
        request.headers(headers);
        request.execute(new JsonCallback<PayPointModel>() {
            @Override
            public void onError(Response<PayPointModel> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(response.body());
                }
                reportPayError(context, request, response);
            }

            @Override
            public void onSuccess(Response<PayPointModel> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onCallBack(response.body());
                }
            }
        });
    }

    /**
     * 获取订单记录
     */
    public static void getRecords(final Context context,
                                  String tag,
                                  String deviceId,
                                  String userId,
                                  String module,
                                  String entityName,
                                  int page,
                                  int perPage,
                                  final OnDataCallBack<ResultModel<RecordModel>> callback) {
        String url = apiUrl(PATH_RECORDS);
        GetRequest<ResultModel<RecordModel>> request = new GetRequest<>(url);
        request.tag(tag);

        String method = request.getMethod().toString();
        HttpHeaders hmacHeaders = OrderApi.buildHmacHeaders(apiHost(), method, PATH_RECORDS);
        request.headers(hmacHeaders);

        HttpHeaders headers = buildAppHeaders(context);
        request.headers(headers);
        // device_sn, user_id and module are optional filters. entity_name, page and per_page are
        // always sent, and RecordCallback parses the paged ResultModel.
        if (!TextUtils.isEmpty(deviceId)) {
            request.params("device_sn", deviceId);
        }
        if (!TextUtils.isEmpty(userId)) {
            request.params("user_id", userId);
        }
        if (!TextUtils.isEmpty(module)) {
            request.params("module", module);
        }
        request.params("entity_name", entityName);
        request.params("page", page);
        request.params("per_page", perPage);

        request.execute(new RecordCallback() {
            @Override
            public void onError(Response<ResultModel<RecordModel>> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }

                if (callback != null) {
                    callback.onCallBack(response.body());
                }
                reportPayError(context, request, response);
            }

            @Override
            public void onSuccess(Response<ResultModel<RecordModel>> response) {
                if (PayManager.isContextInvalid(context)) {
                    return;
                }

                if (callback != null) {
                    callback.onCallBack(response.body());
                }

            }
        });
    }

    /**
     * Sends one MobclickAgent event whose value joins the request URL and the response exception
     * message (empty when there is none). Anything thrown here is caught, so reporting never
     * interrupts the callback that called it.
     */
    public static void reportPayError(Context context, Request request, Response response) {
        try {
            String params = request.getUrl();
            String msg = response.getException() != null ? response.getException().getMessage() : "";
            String errorMsg = "接口：" + params + "，错误信息：" + msg;

            MobclickAgent.onEvent(context, "V3_pay_error_msg", errorMsg);
        } catch (Exception e) {

        }
    }
}
