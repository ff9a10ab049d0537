// Stand-in for the maker's web SDK (oms.mmc.web.WebIntentParams): what the web page activity is opened with.
package oms.mmc.web;

import android.os.Parcel;
import android.os.Parcelable;

public class WebIntentParams implements Parcelable {

    public String mAppName;
    public String mAppSpell;
    public String mChannel;
    public String mProductId;
    public String mUrl;
    public String mTitle;
    public String mOnlinePayVersion;
    public int payVersion;
    public boolean isgm;
    public String nwVersion;
    public String userId;

    public WebIntentParams() {
    }

    protected WebIntentParams(Parcel in) {
        mAppName = in.readString();
        mAppSpell = in.readString();
        mChannel = in.readString();
        mProductId = in.readString();
        mUrl = in.readString();
        mTitle = in.readString();
        mOnlinePayVersion = in.readString();
        payVersion = in.readInt();
        isgm = in.readInt() != 0;
        nwVersion = in.readString();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAppName);
        dest.writeString(mAppSpell);
        dest.writeString(mChannel);
        dest.writeString(mProductId);
        dest.writeString(mUrl);
        dest.writeString(mTitle);
        dest.writeString(mOnlinePayVersion);
        dest.writeInt(payVersion);
        dest.writeInt(isgm ? 1 : 0);
        dest.writeString(nwVersion);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebIntentParams> CREATOR = new Creator<WebIntentParams>() {
        @Override
        public WebIntentParams createFromParcel(Parcel in) {
            return new WebIntentParams(in);
        }

        @Override
        public WebIntentParams[] newArray(int size) {
            return new WebIntentParams[size];
        }
    };
}
