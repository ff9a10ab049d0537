// Stand-in for the maker's pay SDK (com.linghit.pay.model): a user's coupon as the pay server returns it.
package com.linghit.pay.model;

import com.google.gson.annotations.SerializedName;

public class CouponModel {

    private String code;
    private String name;
    /** "random", "discount" or "save". */
    private String type;
    private float save;
    @SerializedName("max_save")
    private float maxSave;
    private float discount;
    @SerializedName("expired_at")
    private String expiredAt;
    private ScopeModel scope;

    public static class ScopeModel {
        /** Least order amount the coupon applies to. */
        private float amount;
        @SerializedName("coupon_id")
        private String couponId;

        public float getAmount() {
            return amount;
        }

        public String getCouponId() {
            return couponId;
        }
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public float getSave() {
        return save;
    }

    public float getMaxSave() {
        return maxSave;
    }

    public float getDiscount() {
        return discount;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public ScopeModel getScope() {
        return scope;
    }
}
