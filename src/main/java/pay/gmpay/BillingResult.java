/*
 * Pairs a billing response code with a readable message and treats only code 0 as success.
 */
package pay.gmpay;

import oms.mmc.pay.gmpay.IabHelper;

public class BillingResult {

    public String message;
    public int response;

    public BillingResult(int response, String message) {
        this.response = response;
        // A blank message becomes the code's description. Otherwise the description is appended:
        // code 0 with "Setup successful." gives "Setup successful. (response: " plus the
        // description of 0 plus ")".
        if (message == null || message.trim().length() == 0) {
            message = IabHelper.getResponseDescription(this.response);
        } else {
            message = message + " (response: " + IabHelper.getResponseDescription(this.response) + ")";
        }
        this.message = message;
    }

    public boolean isSuccess() {
        return this.response == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
