/*
 * Runs one payment attempt at a time. startPay builds an order string for the method chosen by the
 * static currentFlow and passes it to OrderAsync.pay with a PayCallback. Results come back through
 * notifySuccess, notifyFailure and notifyCancel, which post to the main thread before calling the
 * OnOrderResult listener. payParams is the shared state: startPay sets it, the constructor's order
 * callback writes its orderId, and PayListener reads it to report Google Play results, parsing
 * GooglePayExtra JSON when it is null. startGooglePurchase launches Google Play billing, and
 * pendingTask can wait for onGMInitFinish.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ui.Logger;
import app.pay.Base64Util;
import app.pay.PayCallback;
import app.pay.PayFailureTask;
import pay.alipay.AlipayHelper;
import pay.alipay.AlipayPayment;
import pay.gmpay.GMOrderBuilder;
import app.pay.unionpay.UnionPayHelper;
import app.pay.unionpay.UnionPayManager;
import app.pay.wx.WeChatPayManager;
import app.pay.wx.WechatHelper;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import oms.mmc.R;
import oms.mmc.pay.gmpay.GMPayManagerV3;
import oms.mmc.pay.gmpay.GooglePayExtra;

import org.json.JSONException;
import org.json.JSONObject;

public class MMCPayController {
    /**
     * Static, so every controller shares one value. startPay returns without any callback while it
     * is NONE, so it must be set before startPay is called.
     */
    public static MMCPayFlow currentFlow = MMCPayFlow.NONE;
    public static final String TAG = "MMCPayController";
    public AlipayPayment payDispatcher;
    public Context context;
    public WeChatPayManager apiHelper;
    public OrderAsync orderAsync;
    public OnOrderResult resultListener;
    /**
     * Receives order id and result pairs; startGooglePurchase notifies the whole list through
     * AppUtils.notifyOrderCallbacks.
     */
    public List<OnOrderCallBack> orderCallbacks = new ArrayList<OnOrderCallBack>();
    public PayIntentParams payParams;
    public Handler mainHandler;
    public UnionPayManager unionPayClient;
    public GMPayManagerV3 gmPayManager;
    public PayListener gmListener;
    /**
     * Becomes true only in onGMInitFinish, and only when gmPayManager is non-null at that moment.
     */
    public boolean gmReady = false;
    public boolean initialized = false;
    /**
     * Held until Google billing init reports back; onGMInitFinish runs it only when its payType is
     * "5", otherwise it stays stored.
     */
    public PendingTask pendingTask;


    public MMCPayController(Context context, OnOrderResult orderResult) {
        this.context = context;
        this.resultListener = orderResult;
        this.gmListener = new PayListener();
        orderAsync = OrderAsync.create(this.context);
        // Bound to the main looper, so listener callbacks run on the UI thread whichever thread
        // reports the result.
        mainHandler = new Handler(Looper.getMainLooper());

        // Copies each reported order id onto the current payParams so PayListener can later report
        // it; it does nothing before startPay has set payParams.
        OnOrderCallBack orderCallBack = new OnOrderCallBack() {
            @Override
            public void callback(String orderId, int result) {
                PayIntentParams payParams = MMCPayController.this.payParams;
                if (payParams != null) {
                    payParams.orderId = orderId;
                }
            }
        };
        orderCallbacks.add(orderCallBack);
    }

    /**
     * Pairs a version with a content string; the text form is Base64 of the JSON {"version": ...,
     * "content": ...}.
     */
    public static class ServiceContent implements Parcelable {
        public int version;
        public String content;

        public ServiceContent(int version, String content) {
            this.version = version;
            this.content = content;
        }

        /**
         * 传入一个base64编码的String, 然后解码，再解析成JSON, 然后获取数据
         */
        public static ServiceContent fromString(String serviceContent) {
            // A Base64 or JSON error, or a missing "version" or "content" key, is logged and gives
            // null, so callers must check for null.
            try {
                byte[] content = Base64Util.decode(serviceContent);
                String json = new String(content, "UTF-8");
                JSONObject object = new JSONObject(json);
                int version = object.getInt("version");
                String json1 = object.getString("content");
                ServiceContent service = new ServiceContent(version, json1);
                return service;
            } catch (Exception e) {
                Logger.log(6, TAG, "parseServiceContent执行出错", e);
                return null;
            }
        }

        public String toContentString() {
            JSONObject object = new JSONObject();
            // If a put fails, the error is only logged and the object is still encoded with
            // whatever it holds.
            try {
                object.put("version", version);
                object.put("content", content);
            } catch (JSONException e) {
                Logger.log(6, TAG, "getContentString执行出错", e);
            }
            String str = object.toString();
            // Produces exactly the format fromString reads, so the two round-trip.
            return Base64Util.encode(str);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in the Parcel constructor below.
            dest.writeInt(version);
            dest.writeString(content);
        }

        public ServiceContent(Parcel in) {
            version = in.readInt();
            content = in.readString();
        }

        public static final Creator<ServiceContent> CREATOR = new Creator() {
            public ServiceContent createFromParcel(Parcel in) {
                return new ServiceContent(in);
            }

            public ServiceContent[] newArray(int size) {
                return new ServiceContent[size];
            }
        };
    }

    public void startPay(Activity activity, PayIntentParams payParams) {
        // Unknown flow: no order is built and no listener is told.
        if (currentFlow == MMCPayFlow.NONE) return;
        // Stored before building the order so the constructor's order callback and PayListener see
        // this attempt's parameters.
        this.payParams = payParams;
        String order = null;
        if (currentFlow == MMCPayFlow.ALIPAY) {
            order = AlipayHelper.buildOrderInfo(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.productName, payParams.productContent, payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        } else if (currentFlow == MMCPayFlow.WECHAT) {
            order = WechatHelper.buildOrderContent(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.productName, payParams.productContent, payParams.isWxPayV3, payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        }else if (currentFlow == MMCPayFlow.UNIONPAY){
            order = UnionPayHelper.buildOrder(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        }else if (currentFlow == MMCPayFlow.GMPAY){
            order = GMOrderBuilder.buildOrder(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        }else if(currentFlow == MMCPayFlow.MMPAY){
            String username = payParams.username;
            String productid = payParams.productid;
            String serverid = payParams.serverid;
            ServiceContent serviceContent = payParams.serviceContent;
            String prizeid = payParams.prizeid;
            String deviceId = AppUtils.getDeviceId(activity);
            String versionCode = AppUtils.getVersionName(activity);
            JSONObject object = OrderAsync.buildOrderRequest("1",productid, serverid, serviceContent.toContentString(), versionCode, "3", username, deviceId, "CN", prizeid, null, 1);
            order = object.toString();
        }
        // A null or empty order is reported as a failure with every field null.
        if (TextUtils.isEmpty(order)) {
            notifyFailure(null, null, null, null);
        } else {
            String serviceContent = this.payParams.serviceContent.content;
            // The PayCallback gets this controller, the activity and the order string.
            orderAsync.pay(activity, order, new PayCallback(this, activity, order));
        }
    }



    /**
     * Delivered on the main thread; with no listener the event is dropped.
     */
    public void notifyCancel(final String orderId, final String productId, final String serviceId, final ServiceContent serviceContent) {
        Runnable mActionRunnable = new Runnable() {
            @Override
            public void run() {
                if (resultListener == null) {
					/* 如果是null,就不做任何处理 */
                    return;
                }
                // OnOrderResult2 extends OnOrderResult, so this check selects the overload that
                // also gets the order id; a plain OnOrderResult never sees it.
                if (resultListener instanceof OnOrderResult2) {
                    ((OnOrderResult2) resultListener).onPayCancel(orderId, productId, serviceId, serviceContent);
                } else {
                    resultListener.onPayCancel(productId, serviceId, serviceContent);
                }
            }
        };
        mainHandler.post(mActionRunnable);
    }

    /**
     * Unlike success and cancel, the failure call is wrapped in a PayFailureTask and posted to the
     * main thread.
     */
    public void notifyFailure(String orderId, String productId, String serverId, ServiceContent serviceContent) {

        PayFailureTask payFailureTask = new PayFailureTask(this, orderId, productId, serverId, serviceContent);
        mainHandler.post(payFailureTask);
    }

    /**
     * Same dispatch as notifyCancel: posted, skipped when there is no listener, and given the
     * order id only for an OnOrderResult2.
     */
    public void notifySuccess(final String orderId, final String productId, final String serviceId, final ServiceContent serviceContent) {
        Runnable mActionRunnable = new Runnable() {
            @Override
            public void run() {
                if (resultListener == null) {
					/* 如果是null,就不做任何处理 */
                    return;
                }

                if (resultListener instanceof OnOrderResult2) {
                    ((OnOrderResult2) resultListener).onPaySuccessed(orderId, productId, serviceId, serviceContent);
                } else {
                    resultListener.onPaySuccessed(productId, serviceId, serviceContent);
                }
            }
        };
        mainHandler.post(mActionRunnable);
    }

    // Intentionally does nothing.
    public static void noop(MMCPayController controller) {
    }

    /**
     * 订单结果定义
     */
    public static interface OnOrderResult {
        /**
         * 支付成功
         */
        void onPaySuccessed(String productId, String serverId, ServiceContent serviceContent);

        /**
         * 支付失败
         */
        void onPayFailture(String productId, String serverId, ServiceContent serviceContent);

        /**
         * 用户主动取消
         */
        void onPayCancel(String productId, String serverId, ServiceContent serviceContent);
    }

    /**
     * Adds order-id overloads; the notify methods prefer these whenever the listener implements
     * this interface.
     */
    public static interface OnOrderResult2 extends OnOrderResult {
        void onPaySuccessed(String orderId, String productId, String serverId, ServiceContent serviceContent);

        /**
         * 支付失败
         */
        void onPayFailture(String orderId, String productId, String serverId, ServiceContent serviceContent);

        /**
         * 用户主动取消
         */
        void onPayCancel(String orderId, String productId, String serverId, ServiceContent serviceContent);

    }

    public interface OnOrderCallBack {
        void callback(String orderId, int result);
    }

    /**
     * The order callbacks are notified first, before the connection is checked, so they fire even
     * when no purchase is launched.
     */
    public static void startGooglePurchase(MMCPayController controller,Activity activity, GMPayManagerV3 gmPayManager, int result, String productId, GooglePayExtra extra) {
        AppUtils.notifyOrderCallbacks(controller.orderCallbacks, extra.orderId, result);
        Random random = new Random();
        // nextInt(100) gives 0 to 99, so the request code falls between 868 and 967.
        int requestCode = 868 + random.nextInt(100);
        String extraData = extra.orderId;
        // When not connected, only a toast is shown; no result listener is called.
        if (!gmPayManager.iabHelper.connected) {
            gmPayManager.showToast(R.string.com_mmc_pay_cannot_connect_message);
        } else {
            gmPayManager.flowTag = extraData;
            // The log is emptied for this purchase, and any error while clearing is ignored.
            try {
                gmPayManager.flowLog.delete(0, gmPayManager.flowLog.length());
            } catch (Exception e) {
            }
            gmPayManager.flowLog.append("开始购买===>");

            // A linear scan of subSkus; a null or empty array means the product is bought as a
            // normal item.
            boolean isSubs = false;
            if (gmPayManager.subSkus != null && gmPayManager.subSkus.length > 0) {
                for (int i = 0; i < gmPayManager.subSkus.length; i++) {
                    if (gmPayManager.subSkus[i].equals(productId)) {
                        isSubs = true;
                        break;
                    }
                }
            }

            if (isSubs) {
                // Setup is checked before subscriptionsSupported is read.
                gmPayManager.iabHelper.checkSetup();

                // 判断 订阅是否 是可以提供的
                if (!gmPayManager.iabHelper.subscriptionsSupported) {
                    gmPayManager.showToast(R.string.com_mmc_pay_subscription_not_support);
                } else {
                    try {
                        gmPayManager.flowLog.append("购买订阅===>");
                        // "subs" and "inapp" are the Google Play billing item types; extraData
                        // carries the order id with the purchase.
                        gmPayManager.iabHelper.launchPurchaseFlow(activity, productId, "subs",
                                null, requestCode, gmPayManager.purchaseListener, extraData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        gmPayManager.showToast(R.string.com_mmc_pay_cannot_pay_error);
                    }
                }
            } else {
                try {
                    gmPayManager.flowLog.append("购买普通===>");
                    // A failure to launch ends in a toast only, as in the subscription branch.
                    gmPayManager.iabHelper.launchPurchaseFlow(activity, productId, "inapp",
                            null, requestCode, gmPayManager.purchaseListener, extraData);
                } catch (Exception e) {
                    e.printStackTrace();
                    gmPayManager.showToast(R.string.com_mmc_pay_cannot_pay_error);
                }
            }
        }
    }

    /**
     * Receives Google Play billing events; only the pay result methods and onGMInitFinish act, and
     * the others are empty.
     */
    public class PayListener implements OnMMCPayListener {

        @Override
        public void onInitFinish(String result) {

        }

        @Override
        public void onInitFinished() {

        }

        @Override
        public void onBillingFinish(String result, HashMap<String, Object> products) {

        }

        @Override
        public void onQueryFinish(String result, HashMap<String, Object> products) {

        }

        @Override
        public void onUnsubscribeFinish(String result) {

        }

        @Override
        public void onPaySuccessed(String extraJson) {
            // Without payParams, every detail comes from the extra JSON; if it is empty or
            // unparsable, no success is reported.
            if(payParams == null){
                if(!TextUtils.isEmpty(extraJson)){
                    GooglePayExtra extra = GooglePayExtra.fromJson(extraJson);
                    if(extra != null){
                        notifySuccess(extra.orderId, extra.productId, extra.serviceId, extra.serviceContent);
                    }
                }
            }else{
                // Uses the order id from the order callback first; otherwise the raw string,
                // replaced by extra.orderId when it parses as a GooglePayExtra.
                String orderId = payParams.orderId;
                if(TextUtils.isEmpty(orderId)){
                    orderId = extraJson;
                    GooglePayExtra extra = GooglePayExtra.fromJson(extraJson);
                    if(extra != null){
                        orderId = extra.orderId;
                    }
                }
                notifySuccess(orderId, payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }

        @Override
        public void onGMPaySuccessed(final String orderId,String receiptCode,String receipt,String receiptSign) {
            // Without payParams, the receipt is sent and success is reported at once, without
            // waiting for the send result.
            if(payParams == null){
                orderAsync.sendResult(receiptCode,receipt,receiptSign,null,null);
                onPaySuccessed(orderId);
            }else{
                // With an online order id, success waits for the server's answer; a false answer
                // becomes a failure with "50000".
                if(!TextUtils.isEmpty(payParams.onLineOrderId) ){
                    orderAsync.sendResult(receiptCode,receipt,receiptSign, null, new OrderAsync.OnGmResultListener() {
                        @Override
                        public void sendResultSuccess(boolean success) {
                            if(success == true){
                                onPaySuccessed(orderId);
                            }else{
                                onPayFailture(orderId, "50000");
                            }
                        }
                    });
                }else{
                    // Without an online order id, success is reported without waiting for
                    // sendResult.
                    orderAsync.sendResult(receiptCode,receipt,receiptSign,null,null);
                    onPaySuccessed(orderId);
                }
            }
        }

        @Override
        public void onPayFailture(String extraJson, String errorMsg) {
            // Without payParams, an empty extra counts as a cancel, and an unparsable one is
            // reported as a failure with the raw string as the order id.
            if(payParams == null){
                if(TextUtils.isEmpty(extraJson)){
                    notifyCancel(null, null, null, null);
                }else{
                    GooglePayExtra extra = GooglePayExtra.fromJson(extraJson);
                    if(extra == null){
                        notifyFailure(extraJson, null, null, null);
                    }else{
                        notifyFailure(extra.orderId, extra.productId, extra.serviceId, extra.serviceContent);
                    }
                }
            }else{
                // With payParams, its fields are reported and extraJson is not used.
                notifyFailure(payParams.orderId, payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }

        @Override
        public void onPayCancel(String extraJson) {
            // Mirrors onPayFailture's fallbacks, but every path reports a cancel.
            if(payParams == null){
                if(TextUtils.isEmpty(extraJson)){
                    notifyCancel(null, null, null, null);
                }else{
                    GooglePayExtra extra = GooglePayExtra.fromJson(extraJson);
                    if(extra == null){
                        notifyCancel(extraJson, null, null, null);
                    }else{
                        notifyCancel(extra.orderId, extra.productId, extra.serviceId, extra.serviceContent);
                    }
                }
            }else{
                notifyCancel(payParams.orderId, payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }

        @Override
        public void onBeforeApply() {

        }

        @Override
        public void onAfterApply() {

        }

        @Override
        public void onBeforeDownload() {

        }

        @Override
        public void onAfterDownload() {

        }

        // Google钱包准备结果
        @Override
        public void onGMInitFinish() {
            // Readiness is recorded only when a manager exists.
            if(gmPayManager != null){
                gmReady = true;

                if(pendingTask != null){
                    if(!TextUtils.isEmpty(pendingTask.payType)){
                        if(pendingTask.payType.equals("5")){
                            pendingTask.run();
                            // Cleared after running so the task runs only once.
                            pendingTask = null;
                        }
                    }
                }
            }
        }

    }

    /**
     * Inner class, so it can reach the controller; payType decides which init event may run it.
     */
    public abstract class PendingTask implements Runnable{
        public String payType;
        public PendingTask(String payType){
            this.payType = payType;
        }
    }

    public enum MMCPayFlow {
        ALIPAY,
        WECHAT,
        UNIONPAY,
        GMPAY,
        MMPAY,
        NONE,
    }
}
