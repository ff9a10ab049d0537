/*
 * Receives Alipay results posted by AlipayPayRunnable and maps each result status to a listener
 * callback. 9000 means success, 8000 and 6001 mean cancel (8000 also shows an alert dialog), and
 * any other status means failure. Messages whose what is not 1 are reported as cancels. Any
 * exception while handling becomes a failure with null arguments. A null listener skips callbacks,
 * but the 8000 dialog is still shown.
 */
package pay.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.ui.Logger;

import oms.mmc.R;
import oms.mmc.pay.OnPayLinstener;

public class PayResultHandler extends Handler {

    /**
     * 日志标识
     */
    public static final String TAG = PayResultHandler.class.getSimpleName();

    public OnPayLinstener listener;
    public Activity activity;


    public PayResultHandler(Activity activity, OnPayLinstener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void notifyCancel(String actionid) {
        if (this.listener != null) {
            this.listener.onPayCancel(actionid);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // A non-String obj throws ClassCastException here, which the outer catch turns into
            // onPayFailture(null, null).
            String result = ((String) msg.obj);
            Bundle bundle = msg.getData();
            // Stays empty when there is no bundle; getString returns null if the key is absent.
            String actionid = "";
            if (bundle != null) {
                actionid = bundle.getString("action_id");
            }

            // Parsing happens before the what check, so an exception thrown here is reported as a
            // failure even for a message that would be a cancel.
            PayResult resultAlipay = new PayResult(result);

            /**
             * 状态代码：
             *     9000	订单支付成功
             *     8000	支付结果确认中
             *     6001	用户中途取消
             */
            String resultStatus = resultAlipay.resultStatus;

            // 判断resultStatus 为“9000”则代表支付成功
            boolean paySuccess = TextUtils.equals(resultStatus, "9000");

            if (msg.what != 1) {
                this.notifyCancel(actionid);
                return;
            }

            if (paySuccess) {
                if (this.listener != null) {
                    this.listener.onPaySuccessed(actionid);
                }
            } else {
                // Pending confirmation is reported to the listener as a cancel, not as a success.
                if (TextUtils.equals(resultStatus, "8000")) {
                    this.notifyCancel(actionid);

                    // If showing the dialog throws, the error is only logged, since the cancel
                    // was already sent.
                    try {
                        String title = this.activity.getString(R.string.com_mmc_pay_tips);
                        String msgInfo = this.activity.getString(R.string.com_mmc_pay_alipay_error_msg_confirm);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setTitle(title);
                        builder.setMessage(msgInfo);
                        builder.setPositiveButton(R.string.com_mmc_pay_confirm, null);
                        builder.show();
                    } catch (RuntimeException e) {
                        Logger.println(Log.ERROR, TAG, "支付宝回调出错", e);
                    }
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // User cancel gets only the listener call, with no dialog.
                    this.notifyCancel(actionid);
                } else {
                    if (this.listener != null) {
                        // The raw status is passed on: a status of "4000" calls
                        // onPayFailture(actionid, "4000"). A null status also lands here.
                        this.listener.onPayFailture(actionid, resultStatus);
                    }
                }
            }
        } catch (Exception e) {
            Logger.println(Log.ERROR, TAG, "支付宝回调出错", e);
            if (this.listener != null) {
                this.listener.onPayFailture(null, null);
            }
        }
    }
}
