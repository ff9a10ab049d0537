/*
 * Setup callback for GMPayManagerV3's billing helper. On success it registers a receiver for
 * purchase-update broadcasts and starts an asynchronous inventory query. On failure it logs and
 * shows a connection toast, and skips both steps.
 */
package pay.gmpay;

import android.content.IntentFilter;

import oms.mmc.R;
import oms.mmc.pay.gmpay.GMPayManagerV3;
import oms.mmc.pay.gmpay.IabBroadcastReceiver;
import oms.mmc.pay.gmpay.IabHelper;

public class GMSetupListener implements IabHelper.OnIabSetupFinishedListener {

    public final GMPayManagerV3 manager;

    public GMSetupListener(final GMPayManagerV3 manager) {
        this.manager = manager;
    }

    @Override
    public void onIabSetupFinished(BillingResult result) {
        this.manager.log("Setup finished.");
        // Returns before registering anything, so a failed setup leaves broadcastReceiver
        // unchanged and queries no inventory.
        if (!result.isSuccess()) {
            this.manager.logError("Problem setting up in-app billing: " + result);
            this.manager.showToast(R.string.com_mmc_pay_cannot_connect);
            return;
        }

        if (this.manager.iabHelper == null) {
            return; // if iabHelper has been disposed.
        }

        // Register for broadcast messages about updated purchases.
        this.manager.broadcastReceiver = new IabBroadcastReceiver(this.manager);
        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        this.manager.context.registerReceiver(this.manager.broadcastReceiver, broadcastFilter);

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        this.manager.log("Setup successful. Querying inventory.");
        try {
            // The inventory result is delivered to manager.queryInventoryListener. If another
            // async operation is running, the error is only logged and no query is made.
            this.manager.iabHelper.queryInventoryAsync(this.manager.queryInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            this.manager.logError("Error querying inventory. Another async operation in progress.");
        }
    }
}
