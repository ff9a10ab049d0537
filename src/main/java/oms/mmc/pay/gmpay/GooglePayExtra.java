/*
 * Carries a product id, service id, order id and ServiceContent for a Google Play payment. These
 * move either as JSON text, through fromJson and toString keyed by the KEY_ constants, or through
 * a Parcel, via writeToParcel and the Parcel constructor reached from CREATOR.
 */
package oms.mmc.pay.gmpay;

import android.os.Parcel;
import android.os.Parcelable;

import oms.mmc.pay.MMCPayController;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayExtra implements Parcelable {

    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_SERVICE_ID = "serviceId";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_SERVICE_CONTENT_ID = "serviceContent";
    public String productId;
    public String serviceId;
    public String orderId;
    public MMCPayController.ServiceContent serviceContent;

    public GooglePayExtra() {
    }

    /**
     * All four keys are required: a malformed string or any missing key makes the parse throw, and
     * null is returned instead of a partial object.
     */
    public static GooglePayExtra fromJson(String jsonStr) {
        GooglePayExtra extra = null;
        try {
            JSONObject jo = new JSONObject(jsonStr);

            extra = new GooglePayExtra();
            extra.productId = jo.getString(KEY_PRODUCT_ID);
            extra.serviceId = jo.getString(KEY_SERVICE_ID);
            extra.orderId = jo.getString(KEY_ORDER_ID);

            String serviceContentStr = jo.getString(KEY_SERVICE_CONTENT_ID);
            extra.serviceContent = MMCPayController.ServiceContent.fromString(serviceContentStr);

        } catch (JSONException e) {
            return null;
        }
        return extra;
    }


    @Override
    public String toString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(KEY_PRODUCT_ID, productId);
            jo.put(KEY_SERVICE_ID, serviceId);
            jo.put(KEY_ORDER_ID, orderId);
            // serviceContent is stored as its content string, the same form that
            // ServiceContent.fromString reads back in fromJson.
            jo.put(KEY_SERVICE_CONTENT_ID, serviceContent.toContentString());
        } catch (JSONException e) {

        }
        return jo.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor; changing one
        // without the other shifts every field.
        dest.writeString(productId);
        dest.writeString(serviceId);
        dest.writeString(orderId);
        dest.writeParcelable(serviceContent, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GooglePayExtra(String productId, String serviceId, String orderId, MMCPayController.ServiceContent serviceContent) {
        this.productId = productId;
        this.serviceId = serviceId;
        this.orderId = orderId;
        this.serviceContent = serviceContent;
    }

    //Parcelable接口部分的实现
    public static final Creator<GooglePayExtra> CREATOR = new Creator<GooglePayExtra>() {

        @Override
        public GooglePayExtra createFromParcel(Parcel source) {
            return new GooglePayExtra(source);
        }

        @Override
        public GooglePayExtra[] newArray(int size) {
            return new GooglePayExtra[size];
        }

    };

    public GooglePayExtra(Parcel in) {
        this.productId = in.readString();
        this.serviceId = in.readString();
        this.orderId = in.readString();
        // ServiceContent's own class loader is passed so the nested Parcelable can be recreated
        // from the parcel.
        this.serviceContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
    }


}
