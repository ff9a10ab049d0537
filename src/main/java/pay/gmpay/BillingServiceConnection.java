/*
 * Finishes in-app billing setup once the billing service binds. It stores the service interface on
 * the shared IabHelper and probes which billing API versions support in-app items and
 * subscriptions. The findings go into the helper's flags, and the setup listener is called once.
 * That call carries the probe's error code, -1001 for a RemoteException, or 0 on success. A
 * disposed helper gets no callback and no stored service. Disconnection only drops the stored
 * service reference.
 */
package pay.gmpay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import oms.mmc.pay.gmpay.IabHelper;

public class BillingServiceConnection implements ServiceConnection {

    public final IabHelper helper;
    public final IabHelper.OnIabSetupFinishedListener listener;

    public BillingServiceConnection(final IabHelper helper, final IabHelper.OnIabSetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Returns before touching any helper state, so a disposed helper stays unset.
        if (helper.disposed) {
            return;
        }

        String s = helper.debugTag;
        // service object used to send the billing API requests.
        helper.billingService = IInAppBillingService.Stub.asInterface(service);

        String packageName = helper.context.getPackageName();
        try {
            String s1 = helper.debugTag;

            // check for in-app billing v3 support
            int response = helper.billingService.isBillingSupported(3, packageName, "inapp");
            if (response != 0) {
                // The listener is called before the subscription flags are cleared, and setupDone
                // stays false on this path.
                if (listener != null)
                    listener.onIabSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));

                // if in-app purchases aren't supported, neither are subscriptions.
                helper.subscriptionsSupported = false;
                helper.subscriptionsV5Supported = false;
                return;
            }

            s = helper.debugTag;

            // check for v5 subscriptions support
            if (helper.billingService.isBillingSupported(5, packageName, "subs") == 0) {
                s1 = helper.debugTag;
                helper.subscriptionsV5Supported = true;
            } else {
                s1 = helper.debugTag;
                helper.subscriptionsV5Supported = false;
            }

            // check for v3 subscriptions support
            if (helper.subscriptionsV5Supported) {
                helper.subscriptionsSupported = true;
            } else if (helper.billingService.isBillingSupported(3, packageName, "subs") == 0) {
                s1 = helper.debugTag;
                helper.subscriptionsSupported = true;
            } else {
                s1 = helper.debugTag;
                helper.subscriptionsSupported = false;
                helper.subscriptionsV5Supported = false;
            }

            // Reached only when every probe call returned without a RemoteException.
            helper.setupDone = true;
        } catch (RemoteException e) {
            if (listener != null) {
                // The RemoteException path reports -1001 and returns, leaving setupDone false.
                listener.onIabSetupFinished(new BillingResult(
                        -1001,
                        "RemoteException while setting up in-app billing."));
            }
            e.printStackTrace();
            return;
        }

        // Placed after the try so that the success callback fires only when no error path has
        // already returned.
        if (listener != null) {
            listener.onIabSetupFinished(new BillingResult(0, "Setup successful."));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        String s = helper.debugTag;
        // Only the service reference is cleared; setupDone and the subscription flags keep their
        // values.
        helper.billingService = null;
    }
}
