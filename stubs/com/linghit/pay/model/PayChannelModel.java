// Stand-in for the maker's pay SDK (com.linghit.pay.model): one pay channel as the pay server lists it.
package com.linghit.pay.model;

import com.google.gson.annotations.SerializedName;

public class PayChannelModel {

    private String id;
    private String mark;
    private String name;
    private String subject;
    @SerializedName("price_adjustment")
    private boolean priceAdjustment;

    public String getId() {
        return id;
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

    public boolean isPriceAdjustment() {
        return priceAdjustment;
    }
}
