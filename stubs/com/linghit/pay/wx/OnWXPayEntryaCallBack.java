// Stand-in for the maker's pay SDK (com.linghit.pay.wx): WeChat pay result listener.
package com.linghit.pay.wx;

public interface OnWXPayEntryaCallBack {

    void onInitFinished();

    void onPaySuccessed(String tradeNo);

    void onPayCancel(String tradeNo);

    void onPayFailture(String errCode, String errMsg);
}
