/*
 * Runs one blocking Alipay pay call off the UI thread and posts its raw result string to the
 * payment's handler, tagged with the order id.
 */
package pay.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

public class AlipayPayRunnable implements Runnable {

    public final AlipayPayment payment;
    public final Activity activity;
    public final String payInfo;
    public final String actionId;

    public AlipayPayRunnable(final AlipayPayment alipayPayment, final Activity activity, final String payInfo, final String actionId) {
        this.payment = alipayPayment;
        this.activity = activity;
        this.payInfo = payInfo;
        this.actionId = actionId;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(this.activity);
        String result = alipay.pay(this.payInfo, true);

        Message msg = new Message();
        // PayResultHandler only reads the status for what == 1; any other value is reported as a
        // cancel.
        msg.what = 1;
        msg.obj = result;

        Bundle bundle = new Bundle();
        // The handler reads action_id back so that every listener callback carries this order id.
        bundle.putString("action_id", this.actionId);
        msg.setData(bundle);

        payment.handler.sendMessage(msg);
    }
}
