// Stand-in for the maker's pay SDK (com.linghit.pay): result of one payment attempt.
package com.linghit.pay;

public interface InnerPayCallback {

    void onPaySuccess();

    void onPayCancel();

    void onPayFailture();
}
