package pay.gmpay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Google Play purchase: the fields are read from the purchase JSON, which is kept with its
 * signature for the receipt report.
 */
public class IabPurchase {

    public final String itemType;
    public final String orderId;
    public final String sku;
    public final String token;
    public final String originalJson;
    public final String signature;

    public IabPurchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        orderId = o.optString("orderId");
        sku = o.optString("productId");
        token = o.optString("token", o.optString("purchaseToken"));
        this.signature = signature;
    }
}
