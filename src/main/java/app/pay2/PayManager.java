/*
 * Launches a payment in one of four ways from a server order JSON: the Alipay SDK, the WeChat SDK,
 * an in-app web page, or the system browser. Alipay runs on a worker thread and reports back
 * through the handler to the stored callback field. WeChat reports through the shared WxPayEntry
 * instance. The two browser paths report only their launch failures. Each path turns empty,
 * malformed or incomplete order data into onPayFailture on the given callback. setPayConfig sets
 * process-wide API settings, and onDestroy cuts off any Alipay result still pending.
 */
package app.pay2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.linghit.pay.IPayEventHandle;
import com.linghit.pay.InnerPayCallback;
import com.linghit.pay.wx.OnWXPayEntryaCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import pay.api.OrderApi;
import app.pay2.wx.WxPayEntry;
import base.util.prefs.PrefUtils;
import oms.mmc.app.WebBrowserActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付入口管理工具类
 */
public class PayManager {
    /**
     * Static, so the handler passed to setPayConfig is shared by every PayManager in the process.
     */
    public static IPayEventHandle eventHandler;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String resultStatus = null;
            String resultInfo;
            String memo;
            switch (msg.what) {
                case 1:
                    // 支付宝返回此次支付结果
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    if (payResult != null) {
                        for (String key : payResult.keySet()) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                resultStatus = payResult.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                resultInfo = payResult.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                memo = payResult.get(key);
                            }
                        }
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The callback field is read when the message is handled, not when the
                        // payment started. After onDestroy sets it to null, no outcome is
                        // delivered.
                        if (callback != null) {
                            callback.onPaySuccess();
                        }
                    } else {
                        // “6001”用户中途取消支付操作，其他值判断为支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            if (callback != null) {
                                callback.onPayCancel();
                            }
                        } else {
                            if (callback != null) {
                                callback.onPayFailture();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only payWithAlipay assigns this field. The other payment methods use their callback
     * parameter directly.
     */
    public InnerPayCallback callback;

    /**
     * Drops a pending Alipay result and the callback, so nothing reaches a closed page.
     */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        callback = null;
    }

    /**
     * Returns true for null or for an Activity that is finishing or destroyed. Any non-Activity
     * Context counts as valid.
     */
    public static boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            if (activity.isDestroyed()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 是否安装微信
     */
    public static boolean isWeChatInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null)
                return false;
            // getPackageInfo throws when the package is absent. The catch below turns that into
            // false.
            PackageInfo info = pm.getPackageInfo("com.tencent.mm", 0);
            return info != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置pay相关的config
     */
    public static void setPayConfig(boolean sandbox, String hmacUsername, String hmacSecret, IPayEventHandle handle) {
        // These are static fields, so the sandbox flag and HMAC credentials apply to every later
        // OrderApi call in the process.
        OrderApi.sandbox = sandbox;
        OrderApi.hmacUsername = hmacUsername;
        OrderApi.hmacSecret = hmacSecret;
        eventHandler = handle;
    }

    /**
     * 支付宝
     */
    public void payWithAlipay(final Activity activity, String orderInfo, InnerPayCallback callback) {
        // The callback is stored before validation, so an earlier pending Alipay result would also
        // be delivered to this new callback.
        this.callback = callback;
        if (TextUtils.isEmpty(orderInfo)) {
            if (callback != null) {
                callback.onPayFailture();
            }
            return;
        }
        try {
            // org.json's getString returns the text of any value, so "parameters" may be a nested
            // object or a JSON-encoded string. Either way it is parsed again, and its "string"
            // entry becomes the Alipay order string.
            JSONObject jsonObject = new JSONObject(orderInfo);
            String parameters = jsonObject.getString("parameters");
            JSONObject parametersObject = new JSONObject(parameters);
            final String orderString = parametersObject.getString("string");
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread. The result map goes back to the handler as message 1.
                    Map<String, String> result = alipay.payV2(orderString, true);
                    result.toString();
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
            }
        }
    }

    /**
     * 用网页打开
     */
    public void payWithWebBrowser(Activity activity, String orderInfo, InnerPayCallback callback) {
        try {
            // Only a failure to launch is reported. A successful page open calls no callback
            // method, so the outcome must come from elsewhere.
            if (TextUtils.isEmpty(orderInfo)) {
                if (callback != null) {
                    callback.onPayFailture();
                }
                return;
            }
            JSONObject jsonObject = new JSONObject(orderInfo);
            // getString throws when "charge_url" is missing. The broad catch turns that into
            // onPayFailture.
            String chargeUrl = jsonObject.getString("charge_url");
            WebBrowserActivity.startWebBrowser(activity, chargeUrl, "", "支付订单");
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
            }
        }
    }

    /**
     * 微信支付
     */
    public void payWithWeChat(Activity activity, String orderInfo, final InnerPayCallback callback) {
        try {
            if (TextUtils.isEmpty(orderInfo)) {
                if (callback != null) {
                    callback.onPayFailture();
                }
                return;
            }

            JSONObject jsonObject = new JSONObject(orderInfo);
            String parameters = jsonObject.getString("parameters");
            JSONObject parametersObject = new JSONObject(parameters);
            PayReq wxPayReq = parseWxPayRequest(parametersObject);
            // A null request means one of the seven required fields was missing, as
            // parseWxPayRequest signals.
            if (wxPayReq == null) {
                if (callback != null) {
                    callback.onPayFailture();
                }
                return;
            }

            PrefUtils.saveString(activity, "linghit_pay_wx_app_id", wxPayReq.appId);

            IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPayReq.appId, false);
            // The API is created and registered with the app id from this order, so each order's
            // own id is used.
            api.registerApp(wxPayReq.appId, 0L);
            // WxPayEntry is a single shared instance. Starting another WeChat payment replaces its
            // activity and callback, so only the latest payment's callback receives the result.
            WxPayEntry wxPayEntry = WxPayEntry.InstanceHolder.instance;
            wxPayEntry.activity = activity;
            // The trade number and error details are dropped here; results reach the caller only
            // as success, cancel or failure.
            wxPayEntry.callback = new OnWXPayEntryaCallBack() {
                @Override
                public void onInitFinished() {
                }

                @Override
                public void onPaySuccessed(String tradeNo) {
                    if (callback != null) {
                        callback.onPaySuccess();
                    }
                }

                @Override
                public void onPayCancel(String tradeNo) {
                    if (callback != null) {
                        callback.onPayCancel();
                    }
                }

                @Override
                public void onPayFailture(String errCode, String errMsg) {
                    if (callback != null) {
                        callback.onPayFailture();
                    }
                }
            };
            // sendReq only hands the request to WeChat. The outcome arrives later and
            // asynchronously through the WxPayEntry callback set above.
            api.sendReq(wxPayReq);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
            }
        }
    }

    /**
     * getString throws on any missing key, and the catch turns that into null. So a request is
     * returned only when all seven fields are present.
     */
    public final PayReq parseWxPayRequest(JSONObject paramsJsonObject) {
        try {
            PayReq wxPayReq = new PayReq();
            wxPayReq.appId = paramsJsonObject.getString("appid");
            wxPayReq.partnerId = paramsJsonObject.getString("partnerid");
            wxPayReq.prepayId = paramsJsonObject.getString("prepayid");
            wxPayReq.nonceStr = paramsJsonObject.getString("noncestr");
            wxPayReq.timeStamp = paramsJsonObject.getString("timestamp");
            wxPayReq.packageValue = paramsJsonObject.getString("package");
            wxPayReq.sign = paramsJsonObject.getString("sign");
            return wxPayReq;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 使用系统浏览器打开
     */
    public void payWithBrowser(Activity activity, String orderInfo, InnerPayCallback callback) {
        try {
            if (TextUtils.isEmpty(orderInfo)) {
                if (callback != null) {
                    callback.onPayFailture();
                }
                return;
            }
            JSONObject jsonObject = new JSONObject(orderInfo);
            String chargeUrl = jsonObject.getString("charge_url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(chargeUrl));
            // FLAG_ACTIVITY_NEW_TASK allows the view intent to start outside the caller's task. If
            // no app can open the URL, the resulting exception is caught and reported as a
            // failure.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPayFailture();
            }
        }
    }
}
