// Stand-in for the maker's pay SDK (com.linghit.pay.model): what the pay page needs to create and pay an order.
package com.linghit.pay.model;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.sdk.core.SdkConfig;
import com.sdk.core.SdkManager;

import java.io.Serializable;
import java.util.List;

public class PayParams implements Serializable {

    /** One product of an order: its id and its parameters. */
    public static class Products implements Serializable {
        private String id;
        private JsonObject parameters;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public JsonObject getParameters() {
            return parameters;
        }

        public void setParameters(JsonObject parameters) {
            this.parameters = parameters;
        }
    }

    private String appId;
    private String module;
    private String channel;
    private String userId;
    private String lingjiUserId;
    private String installationId;
    private String orderId;
    private int orderPlatformid = 1;
    private String recordId;
    private String entityName;
    private RecordModel entityAttributes;
    private List<Products> products;
    private String productString;
    private String subject;
    private String description;
    private Float customAmount;
    private String couponId;
    private String couponAppId;
    private String couponRule;
    private String couponExtend;
    private String couponExtend2;
    private boolean useCoupon = true;
    private boolean showVipIntro;
    private boolean defCountdown;
    private String extendInfo;
    private String location;
    private String priceProductId;
    private String priceType;

    /**
     * Params for an order of the given products for an entity (entityName + its record); the pay channel
     * is the one set in the SDK config.
     */
    public static PayParams genPayParams(Activity activity, String appId, String module, String entityName,
                                         RecordModel record, List<Products> products) {
        PayParams params = new PayParams();
        params.appId = appId;
        params.couponAppId = appId;
        params.module = module;
        params.entityName = entityName;
        params.entityAttributes = record;
        params.products = products;
        SdkConfig config = SdkManager.getInstance().getConfig();
        if (config != null) {
            params.channel = config.getPayChannel();
        }
        return params;
    }

    public String getAppId() {
        return appId;
    }

    public String getModule() {
        return module;
    }

    public String getChannel() {
        return channel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLingjiUserId() {
        return lingjiUserId;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderPlatformid() {
        return orderPlatformid;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getEntityName() {
        return entityName;
    }

    public RecordModel getEntityAttributes() {
        return entityAttributes;
    }

    public List<Products> getProducts() {
        return products;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public String getProductString() {
        return productString;
    }

    public void setProductString(String productString) {
        this.productString = productString;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public Float getCustomAmount() {
        return customAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponAppId() {
        return couponAppId;
    }

    public String getCouponRule() {
        return couponRule;
    }

    public String getCouponExtend() {
        return couponExtend;
    }

    public String getCouponExtend2() {
        return couponExtend2;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public boolean isShowVipIntro() {
        return showVipIntro;
    }

    public boolean isDefCountdown() {
        return defCountdown;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public String getLocation() {
        return location;
    }

    public String getPriceProductId() {
        return priceProductId;
    }

    public String getPriceType() {
        return priceType;
    }
}
