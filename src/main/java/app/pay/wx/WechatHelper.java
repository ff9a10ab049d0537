/*
 * Builds WeChat order requests and handles the server's reply to them. handleOrder verifies the
 * reply's RSA-SHA1 signature and Base64-decodes its content. It then notifies the order callbacks
 * with the order id and checks that the installed WeChat supports the pay API. Finally it builds a
 * PayReq from the prepay fields, signs it either locally or with the server's sign, sends it, and
 * sets "isNeedRecover" in the default shared preferences. Every rejected step reports through
 * WeChatPayManager.notifyFailure, but missing top-level fields or decoding errors are thrown to
 * the caller.
 */
package app.pay.wx;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.pay.Base64Util;
import app.pay.RsaUtil;
import app.pay.config.ConfigUtil;
import app.ui.Logger;
import app.util.AppUtils;
import base.app.tools.ChannelUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatHelper {

    /**
     * 创建微信订单
     */
    public static String buildOrderContent(Activity activity, String appid, String payFor, String productId,
                                           MMCPayController.ServiceContent serviceContent, String wxProductName, String wxProductContent,
                                           boolean newSignNoNeedPartnerKey, String payValue, String payUser, int payType) {
        // serviceContent must be non-null, since it is dereferenced here.
        String serviceContentString = serviceContent.toContentString();
        String deviceId = AppUtils.getDeviceId(activity);
        // The signing mode picks "8" when newSignNoNeedPartnerKey is true and "6" otherwise; "1"
        // and "CN" are passed unchanged.
        JSONObject o = OrderAsync.buildOrderJson("1", payFor, productId,
                serviceContentString, ConfigUtil.getClientIp(activity),
                newSignNoNeedPartnerKey ? "8" : "6", appid, deviceId,
                "CN", payValue, payUser, payType);
        // If these puts fail, the error is only logged and the order string is still returned
        // without the product name and content.
        try {
            o.put("wx_productname", wxProductName);
            o.put("wx_productcontent", wxProductContent);
        } catch (JSONException e) {
            Logger.log(Log.ERROR, "c", "[WXPay] getWXOrderContent方法执行出错", e);
        }
        return o.toString();
    }

    /**
     * 创建Wx对象
     */
    public static IWXAPI createWxApi(Context context, String wxpayid) {
        // The same app id is then registered with the API; WeChatPayManager builds its handle
        // through this method.
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxpayid, false);
        api.registerApp(wxpayid, 0);
        return api;
    }

    /**
     * A reply missing "content" or "sign", or decoded content missing "orderid" or "wxcontent",
     * throws JSONException to the caller rather than calling notifyFailure.
     */
    public static void handleOrder(Activity activity, WeChatPayManager wxPayManager, String result, int payType,
                                   boolean newsign,
                                   List<MMCPayController.OnOrderCallBack> orderList)
            throws JSONException, IOException {
        // necessary stringResId
        int necessary_succed = R.string.com_mmc_pay_order_get_successed;

        //获取的订单信息
        JSONObject responseBody = new JSONObject(result);
        // start pay for this order.
        String content = responseBody.getString("content");
        String sign = responseBody.getString("sign");
        // verify content & sign
        if (!RsaUtil.verifySha1Rsa(content, sign)) {
            // On a bad signature the whole raw reply is logged and nothing is decoded.
            Logger.warn("c", "[WXPay] verify error!" + result);
            wxPayManager.notifyFailure(null, null);
        } else {
            // The verified content is Base64 text of UTF-8 JSON that holds orderid and wxcontent.
            String formatContent = new String(Base64Util
                .decode(content), "UTF-8");

            JSONObject object = new JSONObject(formatContent);
            String orderID = object.getString("orderid");
            String wxcontent = object.getString("wxcontent");

            // An empty order id ends with a failure report and no toast.
            if (!TextUtils.isEmpty(orderID)) {
                Toast toast = Toast.makeText(activity, necessary_succed,
                        Toast.LENGTH_SHORT);
                toast.show();
                // Order callbacks get the id before WeChat is launched, so they are notified even
                // if launching then fails.
                AppUtils.notifyOrderCallbacks(orderList, orderID, payType);
                // 调起微信
                boolean payflag = wxPayManager.wxApi.getWXAppSupportAPI() >= 570425345;
                // The API level that the installed WeChat reports must be at least the fixed
                // minimum used above; otherwise the toast and failure branch below runs.
                if (payflag) {
                    try {
                        JSONObject json = new JSONObject(wxcontent);
                        // Only retcode 0 builds a request; any other value logs retmsg and fails.
                        if (json.getInt("retcode") == 0) {
                            PayReq req = new PayReq();

                            req.appId = AppUtils.getWxPayId(activity);
                            // TextUtils.isEmpty(null) is always true, so partnerId always comes
                            // from the WX_PARTNER_ID meta-data.
                            req.partnerId = TextUtils
                                    .isEmpty(null) ? ChannelUtils
                                    .getMetaData(activity, "WX_PARTNER_ID")
                                    : null;
                            req.prepayId = json.getString("prepayid");
                            req.nonceStr = json.getString("noncestr");
                            req.timeStamp = json.getString("timestamp");
                            req.packageValue = json.getString("package");


                            if (newsign) {
                                // LinkedHashMap keeps these keys in insertion order, which is
                                // alphabetical here, and createSign signs them in that order.
                                HashMap<String, String> param = new LinkedHashMap<>();
                                param.put("appid", req.appId);
                                param.put("noncestr", req.nonceStr);
                                param.put("package", req.packageValue);
                                param.put("partnerid", req.partnerId);
                                param.put("prepayid", req.prepayId);
                                param.put("timestamp", req.timeStamp);
                                String signwx = wxPayManager.createSign(param);
                                req.sign = signwx;
                            } else {
                                // The old flow uses the sign supplied by the server instead of
                                // signing locally.
                                req.sign = json.getString("sign");
                            }

                            // The preference flag is set only after sendReq returns, and
                            // WeChatPayManager.WxPayCallback.onPaySuccessed clears it.
                            wxPayManager.wxApi.sendReq(req);

                            // 保存微信支付中的标记
                            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                    .putBoolean("isNeedRecover", true)
                                    .apply();
                        } else {
                            Logger.warn("WXPay", "[WXPay] 返回错误" + json.getString("retmsg"));
                            wxPayManager.notifyFailure(null, null);
                        }
                    } catch (Exception e) {
                        // Any exception while parsing wxcontent or sending, such as a missing
                        // prepayid, is reported as a failure and logged.
                        wxPayManager.notifyFailure(null, null);
                        Logger.log(Log.ERROR, "WXPay", "[WXPay] json convert error", e);
                    }
                } else {
                    // WeChat is too old or missing the pay API, so the user sees a toast and the
                    // listener gets a failure.
                    toast = Toast.makeText(activity, R.string.com_mmc_pay_order_wx_support_not,
                            Toast.LENGTH_SHORT);
                    toast.show();
                    wxPayManager.notifyFailure(null, null);
                }
            } else {
                wxPayManager.notifyFailure(null, null);
            }
        }
    }

}
