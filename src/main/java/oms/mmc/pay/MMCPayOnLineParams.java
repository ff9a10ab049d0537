/*
 * Describes the payment methods shown to the user: id, name, recommendation flag and text, and
 * description. getDefaultParams reads a JSON array from string resources, with a separate resource
 * for Google builds, and parseParams turns it into a list. The class is Parcelable so items can
 * pass between Android components.
 */
package oms.mmc.pay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ui.Logger;

import java.util.LinkedList;
import java.util.List;

import oms.mmc.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线支付参数配置类
 */
public class MMCPayOnLineParams implements Parcelable {
    public static final String TAG = "MMCPayOnLineParams";
    /**
     * 支付宝支付
     */
    public static final String ALI_PAY_MODE_ID = "1";
    /**
     * 微信支付
     */
    public static final String WX_PAY_MODE_ID = "2";
    /**
     * 银联支付
     */
    public static final String UNION_PAY_MODE_ID = "3";
    /**
     * 谷歌钱包
     */
    public static final String GM_PAY_MODE_ID = "4";
    /**
     * 支付方式id
     */
    public String paymodeId;
    /**
     * 支付方式名称
     */
    public String paymodeName;
    /**
     * 是否推荐支付方式
     */
    public String isRecommend;
    /**
     * 是否推荐支付方式，用来显示在支付界面上内容
     */
    public String recommendString;
    /**
     * 支付方式描述
     */
    public String description;

    public MMCPayOnLineParams() {

    }

    /**
     * isGM only selects which string resource is parsed; a bad resource gives an empty or partial
     * list, never null.
     */
    public static List<MMCPayOnLineParams> getDefaultParams(Context context, boolean isGM) {
        String onLineParams = null;
        if (!isGM) {
            onLineParams = context.getString(R.string.com_mmc_pay_default_online_params);
        } else {
            onLineParams = context.getString(R.string.com_mmc_pay_default_online_params_gm);
        }
        List<MMCPayOnLineParams> onLines = parseParams(onLineParams);
        return onLines;
    }

    /**
     * JSON解析配置信息
     *
     * @param jString json字符串配置信息
     * @return 配置的支付方式信息
     */
    public static List<MMCPayOnLineParams> parseParams(String jString) {
        // Always returns a list; a null or empty string gives an empty one after a warning.
        LinkedList<MMCPayOnLineParams> linked = new LinkedList<MMCPayOnLineParams>();

        if (TextUtils.isEmpty(jString)) {
            Logger.warn(TAG, "values/string 下面的com_mmc_pay_default_online_params字符串配置出错或者友盟在线参数配置为空");
            return linked;
        }

        // Every item needs all five keys. getString throws on a missing key, which ends the loop,
        // so earlier items are kept: with three items where the second has no "description", the
        // list holds only the first.
        try {
            JSONArray array = new JSONArray(jString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObj = array.getJSONObject(i);
                MMCPayOnLineParams item = new MMCPayOnLineParams();
                item.paymodeId = itemObj.getString("paymodeId");
                item.isRecommend = itemObj.getString("isRecommend");
                item.paymodeName = itemObj.getString("paymodeName");
                item.recommendString = itemObj.getString("recommendString");
                item.description = itemObj.getString("description");

                linked.add(item);
            }

        } catch (JSONException e) {
            Logger.log(6, TAG, "values/string 下面的com_mmc_pay_default_online_params字符串配置出错或者友盟在线参数配置出错", e);
        }
        return linked;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MMCPayOnLineParams={");
        sb.append("paymodeId='").append(paymodeId).append('\'');
        sb.append(", paymodeName='").append(paymodeName).append('\'');
        sb.append(", isRecommend='").append(isRecommend).append('\'');
        sb.append(", recommendString='").append(recommendString).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor.
        dest.writeString(paymodeId);
        dest.writeString(paymodeName);
        dest.writeString(isRecommend);
        dest.writeString(recommendString);
        dest.writeString(description);
    }

    public MMCPayOnLineParams(Parcel in) {
        paymodeId = in.readString();
        paymodeName = in.readString();
        isRecommend = in.readString();
        recommendString = in.readString();
        description = in.readString();
    }

    /**
     * Android's Parcelable mechanism rebuilds items through this CREATOR.
     */
    public static final Creator<MMCPayOnLineParams> CREATOR = new Creator() {
        public MMCPayOnLineParams createFromParcel(Parcel in) {
            return new MMCPayOnLineParams(in);
        }

        public MMCPayOnLineParams[] newArray(int size) {
            return new MMCPayOnLineParams[size];
        }
    };
}
