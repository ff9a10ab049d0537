// Stand-in for the maker's pay SDK (com.linghit.pay.model): price point of a product as the pay server returns it.
package com.linghit.pay.model;

import com.google.gson.annotations.SerializedName;

public class PayPointModel {

    private String id;
    private float amount;
    @SerializedName("origin_amount")
    private float originAmount;
    private String currency;
    private String mark;
    private String name;
    private String subject;
    private String description;
    @SerializedName("price_adjustment")
    private boolean priceAdjustment;
    /** End time of the price adjustment. */
    @SerializedName("price_adjustment_e")
    private String priceAdjustmentE;

    public String getId() {
        return id;
    }

    public float getAmount() {
        return amount;
    }

    public float getOriginAmount() {
        return originAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPriceAdjustment() {
        return priceAdjustment;
    }

    public String getPriceAdjustmentE() {
        return priceAdjustmentE;
    }
}
