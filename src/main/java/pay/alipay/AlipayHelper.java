/*
 * Turns the payment server's signed reply into an Alipay launch, and separately builds order JSON
 * text. handleResult checks an RSA-SHA1 signature over the reply's content field. Only then does
 * it Base64-decode that field into a second JSON holding the order id and the Alipay order string.
 * It notifies the order callbacks and hands the order string to AlipayPayRunnable on a new thread,
 * whose result comes back through payment.handler. buildOrderInfo shares no state with
 * handleResult.
 */
package pay.alipay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import app.pay.Base64Util;
import app.pay.RsaUtil;

import app.ui.Logger;

import app.util.AppUtils;

import java.io.IOException;
import java.util.List;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayHelper {

    /**
     * Verifies the server's signed reply, notifies the order callbacks, then starts Alipay on a
     * new thread. A bad signature or an empty orderid is reported to the listener as a failure. A
     * missing key throws JSONException.
     */
    public static void handleResult(final Activity activity, final AlipayPayment payment,
                                    String result, int alipayType,
                                    List<MMCPayController.OnOrderCallBack> onOrderCallBackList) throws JSONException, IOException {
        JSONObject json = new JSONObject(result);
        String content = json.getString("content");
        String sign = json.getString("sign");

        // The signature covers the still-encoded content string, so nothing is decoded or parsed
        // from content until it passes.
        if (!RsaUtil.verifySha1Rsa(content, sign)) {
            Logger.print("d", "[AliPay] verify error!" + result);
            if (payment.listener != null) payment.listener.onPayFailture(null, null);
            return;
        }

        // The charset-named String constructor declares UnsupportedEncodingException, a subclass
        // of IOException, which is why the method declares IOException.
        String deData = new String(Base64Util.decode(content), "UTF-8");

        JSONObject json2 = new JSONObject(deData);
        String orderid = json2.getString("orderid");
        String alipaycontent = json2.getString("alipaycontent");

        if (TextUtils.isEmpty(orderid)) {
            if (payment.listener != null) payment.listener.onPayFailture(null, null);
            return;
        }

        // The callbacks run on the calling thread with the order id before payment starts, so they
        // see the order even if the user later cancels.
        AppUtils.notifyOrderCallbacks(onOrderCallBackList, orderid, alipayType);

        AlipayPayRunnable payRunnable = new AlipayPayRunnable(payment, activity, alipaycontent, orderid);
        // PayTask.pay blocks until Alipay returns, so it runs here on a separate thread rather
        // than on the caller's.
        new Thread(payRunnable).start();
    }

    /**
     * Builds order JSON from the device id, app version name and service content, with fixed
     * values "1", "1" and "CN". It then stores notifyurl under key alipay_productname and
     * externData under alipay_productcontent. If a put fails, the error is logged and the JSON
     * built so far is returned.
     */
    public static String buildOrderInfo(Activity activity, String productId, String productName,
                                        String desc, MMCPayController.ServiceContent serviceContent,
                                        String notifyurl, String externData, String userId, String price,
                                        int payChannel) {
        String dtVal = AppUtils.getDeviceId(activity);
        String verIn = AppUtils.getVersionName(activity);
        JSONObject extra = OrderAsync.buildOrderJson("1", productName, desc, serviceContent.toContentString(), verIn, "1",
                productId, dtVal, "CN", userId, price, payChannel);

        try {
            extra.put("alipay_productname", notifyurl);
            extra.put("alipay_productcontent", externData);
        } catch (JSONException e) {
            Logger.println(Log.ERROR, "d", "[AliPay] getAlipayOrderContent方法执行出错", e);
        }

        return extra.toString();
    }
}
