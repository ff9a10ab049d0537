/*
 * Keeps one process-wide instance, created by the nested holder class, that stores the activity
 * and callback set by the latest WeChatPayManager.
 */
package app.pay.wx;

import android.app.Activity;

import com.linghit.pay.wx.OnWXPayEntryaCallBack;

public class WxPayCallbackHolder {

    public Activity activity;
    public OnWXPayEntryaCallBack callback;

    private WxPayCallbackHolder() {
    }

    public static class SingletonHolder {

        public static final WxPayCallbackHolder instance = new WxPayCallbackHolder();
    }
}
