/*
 * Receives the server's answer to an order request and routes it by result code and the current
 * pay flow. A zero code or an empty result opens a retry dialog. Code 2 is a free order whose
 * signed content is checked before success is reported. Other codes go to the Alipay, WeChat,
 * UnionPay, Google or MM handling. The Google and MM branches store a pending retry task on the
 * controller when their client is not ready.
 */
package app.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import oms.mmc.R;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.gmpay.GooglePayExtra;

import org.json.JSONObject;

import pay.alipay.AlipayHelper;
import app.pay.unionpay.UnionPayHelper;
import app.pay.wx.WechatHelper;
import app.ui.Logger;
import app.util.AppUtils;
import app.pay2.PayManager;

public class PayCallback implements MMCPayController.OnOrderCallBack {

    public final String tag;

    public final MMCPayController controller;

    public final Activity activity;

    public PayCallback(MMCPayController controller, Activity activity, String tag) {
        this.controller = controller;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void callback(String result, int resultCode) {
        // Returns at once when PayManager reports the activity as invalid, before any dialog or
        // toast is built on it.
        if (PayManager.isContextInvalid(activity)) return;

        // Either case means there is no usable order. The dialog cannot be cancelled, so the user
        // must choose retry or cancel. Retry gets the tag as its order id and this object as its
        // callback, so a retried request comes back into this method.
        if (resultCode == 0 || TextUtils.isEmpty(result)) {
            // 询问用户是否需要重试
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.com_mmc_pay_retry_message);
            builder.setPositiveButton(R.string.com_mmc_pay_confirm, new RetryClickListener(controller.orderAsync, activity, tag, this));
            builder.setNegativeButton(R.string.com_mmc_pay_cancel, new CancelClickListener(controller));
            builder.setCancelable(false);
            builder.create().show();
            return;
        }

        // Code 2 is a free order: the result JSON carries a content string and its sign, and the
        // content is used only after RsaUtil's SHA1withRSA check passes.
        if (resultCode == 2) {
            // 处理免费支付的结果
            try {
                JSONObject json = new JSONObject(result);
                String datastr = json.getString("content");
                String sign = json.getString("sign");

                // When the signature check fails, the result is only logged, and neither success
                // nor failure is sent to the controller.
                if (!RsaUtil.verifySha1Rsa(datastr, sign)) {
                    Logger.log("PayHelper", "[Pay][Free] verify error!" + result);
                } else {
                    // 从content中取出orderid
                    String dataStr = new String(Base64Util.decode(datastr), "UTF-8");
                    // The content is Base64 text that decodes as UTF-8 to JSON with an orderid. An
                    // empty orderid skips both notices without any error.
                    String dataOrderID = new JSONObject(dataStr).getString("orderid");
                    if (!TextUtils.isEmpty(dataOrderID)) {
                        // External order callbacks are told before the controller reports success.
                        AppUtils.notifyOrderCallbacks(controller.orderCallbacks, dataOrderID, resultCode); // 通知外部
                        controller.notifySuccess(dataOrderID, controller.payParams.productid, controller.payParams.serverid, controller.payParams.serviceContent);
                    }
                }
            } catch (Exception e) {
                // Any JSON, Base64 or charset error lands here and is reported as a failure with a
                // null order id, including a missing content, sign or orderid key.
                Logger.println(6, "PayHelper", "[Pay][Free] payFree方法执行出错", e);
                controller.notifyFailure(null, controller.payParams.productid, controller.payParams.serverid, controller.payParams.serviceContent);
            }
            return;
        }

        // Dispatch reads the static MMCPayController.currentFlow. A flow that matches none of the
        // five branches leaves the result unhandled and sends no notice.
        try {
            // 检测当前的支付方式
            if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.ALIPAY) {
                // 支付宝
                AlipayHelper.handleResult(activity, controller.payDispatcher, result, resultCode, controller.orderCallbacks);
            } else if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.WECHAT) {
                // 微信
                WechatHelper.handleOrder(activity, controller.apiHelper, result, resultCode, controller.payParams.isWxPayV3, controller.orderCallbacks);
            } else if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.UNIONPAY) {
                // 银联
                UnionPayHelper.handleResult(activity, controller.unionPayClient, result, resultCode, controller.orderCallbacks);
            } else if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.GMPAY) {
                // GOOGLE
                String orderid = AppUtils.getOrderIdFromResult(result);
                // Google purchases need an order id taken from the result; without one, the
                // payment fails straight away.
                if (TextUtils.isEmpty(orderid)) {
                    controller.notifyFailure(null, controller.payParams.productid, controller.payParams.serverid, controller.payParams.serviceContent);
                    return;
                }

                GooglePayExtra payExtra = new GooglePayExtra(controller.payParams.productid, controller.payParams.serverid, orderid, controller.payParams.serviceContent);
                // When gmReady is set, the purchase starts now and pendingTask is cleared, so no
                // older queued task remains on the controller.
                if (controller.gmReady) {
                    controller.pendingTask = null;
                    MMCPayController.startGooglePurchase(controller, activity, controller.gmPayManager, resultCode, controller.payParams.serverid, payExtra);
                } else {
                    // When Google pay is not ready, the user sees the init toast. A
                    // GooglePayRetryTask with flow "5" and the same result code and extras becomes
                    // the controller's pendingTask.
                    Toast.makeText(activity, R.string.com_mmc_pay_init, Toast.LENGTH_LONG).show();
                    controller.pendingTask = new GooglePayRetryTask(this, "5", resultCode, payExtra);
                }
            } else if (MMCPayController.currentFlow == MMCPayController.MMCPayFlow.MMPAY) {
                // The MM branch follows the Google one: it needs an order id first and fails
                // without one.
                String orderid = AppUtils.getOrderIdFromResult(result);
                if (TextUtils.isEmpty(orderid)) {
                    controller.notifyFailure(null, controller.payParams.productid, controller.payParams.serverid, controller.payParams.serviceContent);
                    return;
                }

                if (controller.initialized) {
                    controller.pendingTask = null;
                    String mmAppCode = controller.payParams.mmAppCode;
                    AppUtils.notifyOrderCallbacks(controller.orderCallbacks, orderid, resultCode); // 通知外部
                    throw null;
                }
                // When MM pay is not initialized, the user sees the init toast. An MmPayRetryTask
                // with flow "3", the order id and the result code is stored as the pending task.
                Toast.makeText(activity, R.string.com_mmc_pay_init, Toast.LENGTH_LONG).show();
                controller.pendingTask = new MmPayRetryTask(this, "3", orderid, resultCode);
            }
        } catch (Exception e) {
            // Errors from any flow helper are logged through Logger and then reported to the
            // controller as a failure.
            Logger.println(6, "MMCPayController", "[PAY] pay方法执行出错", e);
            e.printStackTrace();
            controller.notifyFailure(null, controller.payParams.productid, controller.payParams.serverid, controller.payParams.serviceContent);
        }
    }

}
