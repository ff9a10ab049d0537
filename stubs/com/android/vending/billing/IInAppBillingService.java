package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for Google Play's in-app billing v3 AIDL interface. There is no Play Store to talk to:
 * whatever service binds, Stub.asInterface gives an interface that answers every billing question
 * with BILLING_UNAVAILABLE (3), so nothing is ever bought or owned.
 */
public interface IInAppBillingService extends IInterface {
    int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        public static IInAppBillingService asInterface(final IBinder binder) {
            if (binder == null) return null;
            return new IInAppBillingService() {
                @Override
                public int isBillingSupported(int apiVersion, String packageName, String type) {
                    return BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
