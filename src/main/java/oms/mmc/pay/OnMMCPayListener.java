package oms.mmc.pay;

import java.util.HashMap;

/**
 * Everything a legacy pay flow reports back: set-up, billing and query results, the pay result of
 * each channel (Google Play with its receipt) and the plug-in download steps.
 */
public interface OnMMCPayListener extends OnPayLinstener {

    void onInitFinish(String result);

    void onBillingFinish(String result, HashMap<String, Object> products);

    void onQueryFinish(String result, HashMap<String, Object> products);

    void onUnsubscribeFinish(String result);

    void onGMPaySuccessed(String orderId, int receiptCode, String receipt, String receiptSign);

    void onBeforeApply();

    void onAfterApply();

    void onBeforeDownload();

    void onAfterDownload();

    void onGMInitFinish();
}
