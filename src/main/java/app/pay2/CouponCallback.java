/*
 * Receives the user's coupon list and applies the first coupon whose scope minimum is met. It
 * computes a discounted price from either the fragment's base amount or the custom amount, then
 * stores that coupon's id, title, code and model on the fragment. It updates the coupon label and
 * asks the fragment to show the before and after prices. Nothing happens when the fragment is
 * detached or the list is null or empty.
 */
package app.pay2;

import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.model.CouponModel;

import java.util.List;

public class CouponCallback implements OnDataCallBack {
    public final PayFragment fragment;

    public CouponCallback(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallBack(Object object) {
        // This is an unchecked cast. Any other list type fails only when its elements are read as
        // CouponModel.
        List<CouponModel> list = (List<CouponModel>) object;
        if (this.fragment.isAdded() && list != null && !list.isEmpty()) {
            // The custom amount, when in use, replaces the base amount both for the threshold
            // check and as the price being reduced.
            float amount = PayFragment.getAmountValue(this.fragment);
            if (this.fragment.isCustomAmount()) {
                amount = this.fragment.payParams.getCustomAmount();
            }
            // Apply the first coupon whose minimum amount is reached
            for (CouponModel coupon : list) {
                CouponModel.ScopeModel scope = coupon.getScope();
                if (scope.getAmount() <= amount) {
                    String type = coupon.getType();
                    if ("random".equals(type)) {
                        // The reduction is capped at maxSave by taking the larger price. With
                        // amount 100, save 30 and maxSave 20, the result is max(70, 80) = 80.
                        float targetAmount = amount - coupon.getSave();
                        float maxAmount = amount - coupon.getMaxSave();
                        amount = Math.max(targetAmount, maxAmount);
                    } else if ("discount".equals(type)) {
                        float discount;
                        // The discount is a percentage, so 85 becomes 0.85. With amount 100 and
                        // maxSave 10, the result is max(85, 90) = 90. A discount of 0 makes the
                        // target 0, so the price becomes amount minus maxSave.
                        if (coupon.getDiscount() == 0f) {
                            discount = 0f;
                        } else {
                            discount = coupon.getDiscount() / 100f;
                        }
                        float targetAmount = amount * discount;
                        float maxAmount = amount - coupon.getMaxSave();
                        amount = Math.max(targetAmount, maxAmount);

                        // Only positive results below one cent are raised to 0.01. Zero or
                        // negative prices pass through unchanged.
                        if (amount > 0) {
                            if (amount < 0.01) {
                                amount = 0.01f;
                            }
                        }
                    } else if ("save".equals(type)) {
                        float targetAmount = amount - coupon.getSave();
                        float maxAmount = amount - coupon.getMaxSave();
                        amount = Math.max(targetAmount, maxAmount);
                    }

                    // A coupon with any other type still gets selected and displayed here, with
                    // the amount left unreduced.
                    String labelString = "已选择：";
                    StringBuilder builder = new StringBuilder(labelString);
                    builder.append(coupon.getName());
                    this.fragment.couponText.setText(builder.toString());
                    this.fragment.couponId = scope.getCouponId();
                    this.fragment.couponTitle = coupon.getName();
                    this.fragment.couponCode = coupon.getCode();

                    // The "before" figure is the custom amount when one is used, otherwise the
                    // original amount. The "after" figure is the reduced amount computed above.
                    float originalAmount = this.fragment.getOriginalAmount();
                    float adjustment;
                    if (this.fragment.isCustomAmount()) {
                        adjustment = this.fragment.payParams.getCustomAmount();
                    } else {
                        adjustment = originalAmount;
                    }
                    this.fragment.showDiscount(this.fragment.priceFormat, this.fragment.getCurrency(), adjustment, amount, this.fragment.getPriceAdjustment());
                    this.fragment.coupon = coupon;
                    // Returning here stops at the first matching coupon. If no coupon qualifies,
                    // the fragment's coupon fields keep whatever values they had before.
                    return;
                }
            }
        }
    }
}
