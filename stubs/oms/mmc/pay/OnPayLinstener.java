// Stand-in for the maker's legacy pay SDK (oms.mmc.pay.OnPayLinstener): progress and result of a payment.
package oms.mmc.pay;

public interface OnPayLinstener {

    void onInitFinished();

    void onPaySuccessed(String orderId);

    void onPayFailture(String orderId, String errorCode);

    void onPayCancel(String orderId);
}
