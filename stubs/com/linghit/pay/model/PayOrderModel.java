// Stand-in for the maker's pay SDK (com.linghit.pay.model): an order as the pay server returns it.
package com.linghit.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayOrderModel {

    private String id;
    @SerializedName("order_id")
    private String orderId;
    private float amount;
    private String currency;
    private String mark;
    private String name;
    private String subject;
    private String description;
    @SerializedName("is_pay")
    private boolean pay;
    @SerializedName("paid_at")
    private String paidAt;
    @SerializedName("price_adjustment")
    private boolean priceAdjustment;
    @SerializedName("pay_module")
    private PayModule payModule;
    private Products products;

    public static class PayModule {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class Products {
        private List<Product> list;

        public List<Product> getList() {
            return list;
        }
    }

    public static class Product {
        private String id;

        public String getId() {
            return id;
        }
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public float getAmount() {
        return amount;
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

    public boolean isPay() {
        return pay;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public boolean isPriceAdjustment() {
        return priceAdjustment;
    }

    public PayModule getPayModule() {
        return payModule;
    }

    public Products getProducts() {
        return products;
    }
}
