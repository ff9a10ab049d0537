package oms.mmc.pay.gmpay;

import pay.gmpay.BillingResult;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated BillingResult (an error).
 * To get the billing result that caused this exception to be thrown,
 * call {@link #getResult()}.
 */
public class IabException extends Exception {
    public BillingResult mResult;

    public IabException(BillingResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new BillingResult(response, message));
    }

    /**
     * Every constructor ends here. The message comes from the result, which is kept for getResult,
     * so r must be non-null.
     */
    public IabException(BillingResult r, Exception cause) {
        super(r.message, cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new BillingResult(response, message), cause);
    }

    /**
     * Returns the billing result (error) that this exception signals.
     */
    public BillingResult getResult() {

        return mResult;
    }
}
