package app.pay.unionpay;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import app.pay.Base64Util;
import app.pay.RsaUtil;
import app.ui.Logger;
import app.util.AppUtils;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;

/**
 * Legacy UnionPay orders: builds the order request and handles the order server's signed reply.
 */
public class UnionPayHelper {

    /**
     * Same order JSON as the other legacy channels, with pay mode "2".
     */
    public static String buildOrder(Activity activity, String productId, String productName, String desc,
                                    MMCPayController.ServiceContent serviceContent, String notifyurl,
                                    String externData, int payChannel) {
        JSONObject order = OrderAsync.buildOrderJson("1", productName, desc, serviceContent.toContentString(),
                AppUtils.getVersionName(activity), "2", productId, AppUtils.getDeviceId(activity), "CN",
                notifyurl, externData, payChannel);
        return order.toString();
    }

    /**
     * Verifies the reply and hands its order id to the order callbacks. No UnionPay payment plug-in is
     * part of this app, so the payment itself is reported as failed (nothing is paid).
     */
    public static void handleResult(Activity activity, UnionPayManager manager, String result, int payType,
                                    List<MMCPayController.OnOrderCallBack> orderCallBacks)
            throws JSONException, IOException {
        JSONObject json = new JSONObject(result);
        String content = json.getString("content");
        String sign = json.getString("sign");
        if (!RsaUtil.verifySha1Rsa(content, sign)) {
            Logger.warn("UnionPay", "[UnionPay] verify error!" + result);
            if (manager != null) manager.notifyFailure(null, null);
            return;
        }
        String orderId = new JSONObject(new String(Base64Util.decode(content), "UTF-8")).getString("orderid");
        if (TextUtils.isEmpty(orderId)) {
            if (manager != null) manager.notifyFailure(null, null);
            return;
        }
        AppUtils.notifyOrderCallbacks(orderCallBacks, orderId, payType);
        if (manager != null) {
            manager.notifyFailure(orderId, null);
        }
    }
}
