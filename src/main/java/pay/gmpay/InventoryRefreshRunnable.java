/*
 * Runs a blocking inventory query on a worker thread, releases the helper's async-operation lock
 * and posts the result and inventory to the listener through the given handler.
 */
package pay.gmpay;

import android.os.Handler;

import java.util.List;

import oms.mmc.pay.gmpay.IabException;
import oms.mmc.pay.gmpay.IabHelper;

public class InventoryRefreshRunnable implements Runnable {

    public final IabHelper helper;
    public final boolean querySkuDetails;
    public final List skus;
    public final List subs;
    public final IabHelper.QueryInventoryFinishedListener listener;
    public final Handler handler;

    public InventoryRefreshRunnable(final IabHelper helper,
                                    final boolean querySkuDetails,
                                    final List skus,
                                    final List subs,
                                    final IabHelper.QueryInventoryFinishedListener listener,
                                    final Handler handler) {
        this.helper = helper;
        this.querySkuDetails = querySkuDetails;
        this.skus = skus;
        this.subs = subs;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Starts as success with code 0; an IabException replaces it with the exception's result
        // and leaves inventory null.
        BillingResult result = new BillingResult(0, "Inventory refresh successful.");
        Inventory inventory = null;
        try {
            inventory = helper.queryInventory(this.querySkuDetails, this.skus, subs);
        } catch (IabException ex) {
            result = ex.getResult();
        }

        // Runs on both the success and failure paths, before the callback is posted.
        helper.endAsyncOperation();
        // Final copies are needed because result and inventory are reassigned and the anonymous
        // Runnable below captures them.
        final BillingResult resultCopy = result;
        final Inventory inventoryCopy = inventory;
        // A helper disposed during the query, or a null listener, gets no callback.
        if (!helper.disposed && listener != null) {
            // Posting makes the listener run on the handler's thread rather than this worker
            // thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onQueryInventoryFinished(resultCopy, inventoryCopy);
                }
            });
        }
    }
}
