/*
 * Builds the order JSON text for the GM pay channel from the device id, the app version name and
 * the service content.
 */
package pay.gmpay;

import android.app.Activity;

import app.util.AppUtils;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;

import org.json.JSONObject;


public class GMOrderBuilder {

    public static String buildOrder(Activity activity, String productId, String productName,
                                    String desc, MMCPayController.ServiceContent serviceContent,
                                    String notifyurl, String externData,
                                    int payChannel) {
        String deviceId = AppUtils.getDeviceId(activity);
        String versionIN = AppUtils.getVersionName(activity);
        // Same builder as the Alipay path, but the sixth argument is "5" instead of "1", and
        // notifyurl and externData fill the positions where that path passes userId and price.
        JSONObject extra = OrderAsync.buildOrderJson("1", productName, desc, serviceContent.toContentString(), versionIN, "5",
                productId, deviceId, "CN", notifyurl, externData, payChannel);
        return extra.toString();
    }
}
