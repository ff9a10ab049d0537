/*
 * Receives the result of a WeChat Pay request through the WeChat open SDK, passes it to a payment
 * callback, and closes without showing any UI. onCreate takes the callback from the shared
 * WxPayCallbackHolder only if the holder's activity is still alive. It then builds the API object
 * and hands it the launching intent; onNewIntent does the same for later intents. The SDK then
 * calls onResp, which maps the pay error code to success, cancel or failure.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pay.wx.WechatHelper;
import app.pay.wx.WxPayCallbackHolder;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.linghit.pay.wx.OnWXPayEntryaCallBack;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util.AppUtils;

import oms.mmc.app.BaseMMCActivity;

public class BaseWXPayEntryActivity extends BaseMMCActivity implements
        IWXAPIEventHandler {
    public IWXAPI wxApi;
    public OnWXPayEntryaCallBack payCallback;

    @Override
    public void onCreate(Bundle icicle) {
        // Theme_NoDisplay must be set before super.onCreate so no window is drawn; such an
        // activity has to finish promptly, which onResp does.
        setTheme(android.R.style.Theme_NoDisplay);
        super.onCreate(icicle);
        WxPayCallbackHolder holder = WxPayCallbackHolder.SingletonHolder.instance;
        Activity activity = holder.activity;
        // If the paying activity is gone or finishing, payCallback stays null and onResp only
        // closes this activity.
        if (activity != null && !activity.isFinishing()) {
            this.payCallback = holder.callback;
        }
        wxApi = WechatHelper.createWxApi(this, AppUtils.getWxPayId(this));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);//必须调用此句话
    }


    // 在微信SDK处理结果回调中
    @Override
    public void onResp(BaseResp resp) {

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = resp.errCode;
            if (code == BaseResp.ErrCode.ERR_OK) {
                String msg = resp.errStr;
                if (payCallback != null) {
                    payCallback.onPaySuccessed(msg);
                }
            } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                String msg = resp.errStr;
                if (payCallback != null) {
                    payCallback.onPayCancel(msg);
                }
            } else if (code == BaseResp.ErrCode.ERR_COMM) {
                String msg = resp.errStr;
                // The failure callback takes the code as decimal text, for example the ERR_COMM
                // value converted with string concatenation.
                String code2 = "" + code;
                if (payCallback != null) {
                    payCallback.onPayFailture(msg, code2);
                }
            }
        }
        // Zero transitions around finish hide the close animation. The activity finishes on every
        // response, including non-pay responses and error codes other than the three handled,
        // which reach no callback.
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    // 请求响应主要包括微信终端发送到第三方应用程序的请求
    @Override
    public void onReq(BaseReq req) {
    }

}
