/*
 * Holds the pay listener and the Handler that Alipay results are posted to.
 */
package pay.alipay;

import android.app.Activity;
import android.os.Handler;

import oms.mmc.pay.OnPayLinstener;

public class AlipayPayment {

    /**
     * 日志标识
     */
    public static final String TAG = "b";

    public Handler handler;
    public OnPayLinstener listener;

    public AlipayPayment(Activity activity, OnPayLinstener listener) {
        this.listener = listener;
        // PayResultHandler uses the no-argument Handler constructor, so it binds to this thread's
        // Looper; results are handled on the constructing thread, which must have one.
        this.handler = new PayResultHandler(activity, this.listener);

        if (this.listener != null) {
            // Called before the constructor returns.
            this.listener.onInitFinished();
        }
    }

}
