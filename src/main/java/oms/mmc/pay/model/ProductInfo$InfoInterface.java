/*
 * Callback contract for product lookups: onSuccess gets the ProductInfo, onError a message.
 */
package oms.mmc.pay.model;

import app.pay.product.ProductInfo;

/**
 * 商品信息获取结果的回调接口
 */
public interface ProductInfo$InfoInterface {
    public void onSuccess(ProductInfo productinfo);

    public void onError(String errormessage);
}
