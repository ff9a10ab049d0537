/*
 * Wraps one product's JSON. It keeps the raw text, which toString prints, and productId, which is
 * empty if the key is absent. Malformed JSON throws JSONException from the constructor.
 */
package pay.gmpay;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetails {

    public final String productId;
    public final String json;

    public ProductDetails(String jsonSkuDetails, String json) throws JSONException {
        this.json = json;
        JSONObject o = new JSONObject(json);
        productId = o.optString("productId");
        o.optString("type");
        o.optString("price");
        o.optLong("price_amount_micros");
        o.optString("price_currency_code");
        o.optString("title");
        o.optString("description");
    }

    @Override
    public String toString() {
        return "SkuDetails:" + this.json;
    }
}
