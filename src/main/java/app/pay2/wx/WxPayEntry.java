package app.pay2.wx;

import android.app.Activity;

import com.linghit.pay.wx.OnWXPayEntryaCallBack;

/**
 * Holds the paying activity and its listener until the WeChat result activity delivers the result.
 */
public class WxPayEntry {

    public Activity activity;
    public OnWXPayEntryaCallBack callback;

    private WxPayEntry() {
    }

    public static class InstanceHolder {

        public static final WxPayEntry instance = new WxPayEntry();
    }
}
