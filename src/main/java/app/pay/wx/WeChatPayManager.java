/*
 * Wraps a WeChat Pay API handle and the caller's pay listener, and turns payment results into
 * listener calls. The constructor creates and registers the API through WechatHelper.createWxApi.
 * It also stores the activity and a new WxPayCallback in the shared WxPayCallbackHolder, so any
 * later reader of that holder sends results back to this manager. createSign produces the
 * uppercase MD5 signature that WechatHelper.handleOrder uses in the new-sign flow. A successful
 * payment clears the "isNeedRecover" preference that handleOrder sets after sending the request.
 */
package app.pay.wx;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;

import base.app.tools.ChannelUtils;
import app.util.AppUtils;

import oms.mmc.pay.OnPayLinstener;
import com.linghit.pay.wx.OnWXPayEntryaCallBack;

public class WeChatPayManager {

    public Activity activity;

    public IWXAPI wxApi;

    public OnPayLinstener payListener;

    public WeChatPayManager(Activity activity, OnPayLinstener linstener) {
        this.activity = activity;
        this.payListener = linstener;

        wxApi = WechatHelper.createWxApi(activity, AppUtils.getWxPayId(activity));

        // The holder is one shared instance, so each new manager replaces the activity and
        // callback stored by the previous one.
        WxPayCallbackHolder holder = WxPayCallbackHolder.SingletonHolder.instance;
        WxPayCallback callback = new WxPayCallback(this);
        holder.activity = activity;
        holder.callback = callback;
    }

    /**
     * Keys are joined in the map's own iteration order, so the caller must pass an ordered map;
     * for {appid=A, noncestr=N} and API key K the signed text is "appid=A&noncestr=N&key=K".
     */
    public final String createSign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();

        Set<String> keys = params.keySet();
        for (String key : keys) {
            builder.append(key).append('=').append(params.get(key)).append('&');
        }
        builder.append("key=").append(ChannelUtils.getMetaData(activity, "WX_API_KEY"));
        // getBytes() with no argument encodes with the platform default charset.
        byte[] contentArray = builder.toString().getBytes();

        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(contentArray);

            byte[] messageDigest = digest.digest();
            // 字节数组转换为 十六进制 数

            char[] hexChars         = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            int    len             = messageDigest.length;
            char[] chars         = new char[len * 2];
            int    k            = 0;
            for (int i = 0; i < len; i++) {
                byte byte0 = messageDigest[i];
                // The byte is sign-extended to int, and the mask keeps only the high nibble; byte
                // 0xAB (-85) gives 'a' here and 'b' on the next line.
                chars[k++] = hexChars[byte0 >>> 4 & 0x0f];
                chars[k++] = hexChars[byte0 & 0x0f];
            }
            md5 = new String(chars);
        } catch (Exception e) {
        }
        // The 16-byte digest gives 32 lowercase hex chars, which are returned in upper case.
        return md5.toUpperCase();
    }

    /**
     * The stored host is the manager passed to the constructor, which is the same instance as the
     * enclosing one used at the success step below.
     */
    public class WxPayCallback implements OnWXPayEntryaCallBack {

        public WeChatPayManager host;

        public WxPayCallback(WeChatPayManager host) {
            this.host = host;
        }

        @Override
        public void onPayCancel(String msg) {
            if (host.payListener != null) {
                host.payListener.onPayCancel(msg);
            }
        }

        @Override
        public void onPayFailture(String msgcode, String msg) {
            if (host.payListener != null) {
                host.payListener.onPayFailture(msgcode, msg);
            }
        }

        @Override
        public void onPaySuccessed(String msg) {
            if (host.payListener != null) {
                host.payListener.onPaySuccessed(msg);
            }

            // Resets the flag that handleOrder sets to true after calling sendReq.
            PreferenceManager.getDefaultSharedPreferences(WeChatPayManager.this.activity).edit()
                    .putBoolean("isNeedRecover", false)
                    .apply();
        }

        @Override
        public void onInitFinished() {

        }
    }

    /**
     * Both arguments are ignored, and the listener always receives null for the code and the
     * message.
     */
    public void notifyFailure(String code, String msg) {
        if (payListener != null) {
            payListener.onPayFailture(null, null);
        }
    }

}
