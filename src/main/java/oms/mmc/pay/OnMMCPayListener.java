package oms.mmc.pay;

import java.util.HashMap;

import oms.mmc.pay.gmpay.OnGmpayListener;

/**
 * Everything a legacy pay flow reports back: set-up, billing and query results, the pay result of
 * each channel (Google Play with its receipt, as an OnGmpayListener) and the plug-in download steps.
 */
public interface OnMMCPayListener extends OnGmpayListener {

    void onInitFinish(String result);

    void onBillingFinish(String result, HashMap<String, Object> products);

    void onQueryFinish(String result, HashMap<String, Object> products);

    void onUnsubscribeFinish(String result);

    void onBeforeApply();

    void onAfterApply();

    void onBeforeDownload();

    void onAfterDownload();
}
