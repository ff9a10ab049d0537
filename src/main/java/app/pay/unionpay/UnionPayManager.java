package app.pay.unionpay;

import android.app.Activity;

import oms.mmc.pay.OnPayLinstener;

/**
 * The UnionPay side of a legacy pay flow: the paying activity and the listener of its result.
 */
public class UnionPayManager {

    public Activity activity;

    public OnPayLinstener payListener;

    public UnionPayManager(Activity activity, OnPayLinstener listener) {
        this.activity = activity;
        this.payListener = listener;
    }

    public void notifyFailure(String orderId, String code) {
        if (payListener != null) {
            payListener.onPayFailture(orderId, code);
        }
    }
}
