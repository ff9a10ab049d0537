package pay.gmpay;

import java.util.HashMap;
import java.util.Map;

/**
 * Both maps are public, mutable and keyed by SKU. A SKU may have details without a purchase, or
 * the reverse.
 */
public class Inventory {

    /** Returns purchase information for a given product, or null if there is no purchase. */
    public IabPurchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    /** Returns whether or not there exists a purchase of the given product. */
    public boolean hasPurchase(String sku) { return purchaseMap.containsKey(sku); }

    // Map of SKU to ProductDetails
    public Map<String, ProductDetails> skuDetailsMap = new HashMap<String, ProductDetails>();

    // Map of SKU to Purchase
    public Map<String, IabPurchase> purchaseMap = new HashMap<String, IabPurchase>();

}
