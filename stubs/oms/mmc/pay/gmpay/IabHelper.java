// Stand-in for the maker's Google Play billing helper (oms.mmc.pay.gmpay.IabHelper), written from its callers.
// Plain billing stand-in: setup binds Play's billing service when the device has one (its stand-in
// interface answers BILLING_UNAVAILABLE) and ends as BILLING_UNAVAILABLE when it has none; inventory
// queries and purchases fail with BILLING_UNAVAILABLE (nothing is paid) and nothing is consumed.
package oms.mmc.pay.gmpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import pay.gmpay.BillingResult;
import pay.gmpay.BillingServiceConnection;
import pay.gmpay.IabPurchase;
import pay.gmpay.Inventory;
import pay.gmpay.InventoryRefreshRunnable;

public class IabHelper {

    static final int BILLING_UNAVAILABLE = 3;

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(BillingResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(BillingResult result, IabPurchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(IabPurchase purchase, BillingResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<IabPurchase> purchases, List<BillingResult> results);
    }

    public final Context context;
    public final String publicKey;
    public final String debugTag = "IabHelper";
    public IInAppBillingService billingService;
    public boolean connected;
    public boolean setupDone;
    public boolean disposed;
    public boolean subscriptionsSupported;
    public boolean subscriptionsV5Supported;
    private boolean asyncInProgress;
    private String asyncOperation = "";

    public IabHelper(Context context, String publicKey) {
        this.context = context.getApplicationContext();
        this.publicKey = publicKey;
    }

    public static String getResponseDescription(int code) {
        switch (code) {
            case 0: return "OK";
            case 1: return "User Canceled";
            case 2: return "Service Unavailable";
            case 3: return "Billing Unavailable";
            case 4: return "Item unavailable";
            case 5: return "Developer Error";
            case 6: return "Error";
            case 7: return "Item Already Owned";
            case 8: return "Item not owned";
            case -1001: return "Remote exception during initialization";
            default: return "Unknown response code: " + code;
        }
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /** Whether setup is done; callers read the support flags afterwards. */
    public boolean checkSetup() {
        return setupDone && !disposed;
    }

    private synchronized void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    public synchronized void endAsyncOperation() {
        asyncOperation = "";
        asyncInProgress = false;
    }

    /** Binds Play's billing service (connected is whether the bind was made); the connection reports setup. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        if (context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            if (listener != null) {
                listener.onIabSetupFinished(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
            }
            return;
        }
        connected = context.bindService(intent, new BillingServiceConnection(this, listener), Context.BIND_AUTO_CREATE);
    }

    public Inventory queryInventory(boolean querySkuDetails, List skus, List subs) throws IabException {
        throw new IabException(BILLING_UNAVAILABLE, "No billing service.");
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        checkNotDisposed();
        flagStartAsync("refresh inventory");
        new Thread(new InventoryRefreshRunnable(this, false, null, null, listener,
                new Handler(Looper.getMainLooper()))).start();
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, List<String> oldSkus,
                                   int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        if (listener != null) {
            listener.onIabPurchaseFinished(new BillingResult(BILLING_UNAVAILABLE, "No billing service."), null);
        }
    }

    public void consumeAsyncInternal(List<IabPurchase> purchases, OnConsumeFinishedListener single,
                                     OnConsumeMultiFinishedListener multi) throws IabAsyncInProgressException {
        List<BillingResult> results = new ArrayList<>();
        for (IabPurchase purchase : purchases) {
            BillingResult result = new BillingResult(BILLING_UNAVAILABLE, "No billing service.");
            results.add(result);
            if (single != null) {
                single.onConsumeFinished(purchase, result);
            }
        }
        if (multi != null) {
            multi.onConsumeMultiFinished(purchases, results);
        }
    }
}
