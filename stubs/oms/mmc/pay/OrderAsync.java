// Stand-in for the maker's legacy pay SDK (oms.mmc.pay.OrderAsync): builds legacy order JSON and talks to the
// legacy order server. Plain billing stand-in: that server is not available, so every order request, pay
// and receipt report answers with the error result (unpaid).
package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAsync {

    public static final int CODE_ERROR = -1;
    public static final int CODE_SUCCESS = 1;

    /** A server answer: its status code and data. */
    public static class OrderResult {
        public int code;
        public String data;

        public OrderResult(int code, String data) {
            this.code = code;
            this.data = data;
        }

        public boolean isSuccess() {
            return code == CODE_SUCCESS;
        }
    }

    /** Told whether a Google Play receipt was accepted. */
    public interface OnGmResultListener {
        void sendResultSuccess(boolean success);
    }

    private static OrderAsync instance;

    public final Context context;

    private OrderAsync(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OrderAsync getInstance(Context context) {
        if (instance == null) {
            instance = new OrderAsync(context);
        }
        return instance;
    }

    public static OrderAsync create(Context context) {
        return getInstance(context);
    }

    /** Order JSON of the legacy pay server, one key per argument. */
    public static JSONObject buildOrderJson(String version, String productName, String description, String content,
                                            String clientVersion, String payType, String productId, String deviceId,
                                            String area, String extra1, String extra2, int channel) {
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            json.put("productname", productName);
            json.put("description", description);
            json.put("content", content);
            json.put("clientversion", clientVersion);
            json.put("paytype", payType);
            json.put("productid", productId);
            json.put("deviceid", deviceId);
            json.put("area", area);
            json.put("extra1", extra1);
            json.put("extra2", extra2);
            json.put("channel", channel);
        } catch (JSONException e) {
            // put() only fails on non-finite numbers, which are not passed here.
        }
        return json;
    }

    public static JSONObject buildOrderRequest(String version, String productId, String serverId, String content,
                                               String clientVersion, String payType, String username, String deviceId,
                                               String area, String prizeId, String extra, int channel) {
        return buildOrderJson(version, productId, serverId, content, clientVersion, payType, username, deviceId,
                area, prizeId, extra, channel);
    }

    public static OrderResult errorResult() {
        return new OrderResult(CODE_ERROR, null);
    }

    /** Reads {"status": code, "content": data}; anything else is the error result. */
    public static OrderResult parseResult(String response) {
        if (TextUtils.isEmpty(response)) {
            return errorResult();
        }
        try {
            JSONObject json = new JSONObject(response);
            return new OrderResult(json.optInt("status", CODE_ERROR), json.optString("content", null));
        } catch (JSONException e) {
            return errorResult();
        }
    }

    public static OrderResult parseStatus(String response) {
        return parseResult(response);
    }

    public void requestOrder(Activity activity, String orderId, MMCPayController.OnOrderCallBack callback) {
        OrderResult result = errorResult();
        callback.callback(result.data, result.code);
    }

    public void pay(Activity activity, String order, MMCPayController.OnOrderCallBack callback) {
        OrderResult result = errorResult();
        callback.callback(result.data, result.code);
    }

    public void sendResult(String receiptCode, String receipt, String receiptSign, String orderId,
                           OnGmResultListener listener) {
        if (listener != null) {
            listener.sendResultSuccess(false);
        }
    }
}
