package oms.mmc.pay.gmpay;

import oms.mmc.pay.OnPayLinstener;

/**
 * A pay listener that also takes Google Play's set-up result and the purchase receipt.
 */
public interface OnGmpayListener extends OnPayLinstener {

    void onGMInitFinish();

    void onGMPaySuccessed(String orderId, String token, String originalJson, String signature);
}
