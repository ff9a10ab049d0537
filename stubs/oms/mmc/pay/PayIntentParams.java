// Stand-in for the maker's legacy pay SDK (oms.mmc.pay.PayIntentParams): what the legacy pay activity is
// started with and returns (extra "com_mmc_pay_intent_params").
package oms.mmc.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayIntentParams implements Parcelable {

    public String productid;
    public String mmAppCode;
    public String serverid;
    public MMCPayController.ServiceContent serviceContent;
    public String productName;
    public String productContent;
    public String username;
    public String userid;
    public String channel;
    public String orderId;
    public String onLineOrderId;
    public int orderPlatformid;
    public String prizeid;
    public String prizeRuldid;
    public boolean isWxPayV3;

    public PayIntentParams() {
    }

    protected PayIntentParams(Parcel in) {
        productid = in.readString();
        mmAppCode = in.readString();
        serverid = in.readString();
        serviceContent = in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
        productName = in.readString();
        productContent = in.readString();
        username = in.readString();
        userid = in.readString();
        channel = in.readString();
        orderId = in.readString();
        onLineOrderId = in.readString();
        orderPlatformid = in.readInt();
        prizeid = in.readString();
        prizeRuldid = in.readString();
        isWxPayV3 = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productid);
        dest.writeString(mmAppCode);
        dest.writeString(serverid);
        dest.writeParcelable(serviceContent, flags);
        dest.writeString(productName);
        dest.writeString(productContent);
        dest.writeString(username);
        dest.writeString(userid);
        dest.writeString(channel);
        dest.writeString(orderId);
        dest.writeString(onLineOrderId);
        dest.writeInt(orderPlatformid);
        dest.writeString(prizeid);
        dest.writeString(prizeRuldid);
        dest.writeInt(isWxPayV3 ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayIntentParams> CREATOR = new Creator<PayIntentParams>() {
        @Override
        public PayIntentParams createFromParcel(Parcel in) {
            return new PayIntentParams(in);
        }

        @Override
        public PayIntentParams[] newArray(int size) {
            return new PayIntentParams[size];
        }
    };
}
