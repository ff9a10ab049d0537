/*
 * Applies a tapped coupon to the fragment's price and returns the choice to the calling activity.
 * A coupon whose minimum spend exceeds the price only shows a toast. Otherwise the discounted
 * price is worked out by type, and the coupon id, code, title, price and the coupon as JSON are
 * set as an OK result before the activity finishes.
 */
package pay.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.toast.impl.ToastHolder;
import pay.api.JsonUtils;

import com.linghit.pay.R;
import com.linghit.pay.model.CouponModel;

public class CouponItemClickListener implements AdapterView.OnItemClickListener {
    public final CouponListFragment fragment;

    public CouponItemClickListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CouponModel model = fragment.adapter.coupons.get(position);
        CouponModel.ScopeModel scope = model.getScope();
        if (scope.getAmount() > fragment.price) {
            String check = fragment.getString(R.string.pay_coupon_check, fragment.currency, fragment.formatter.format(scope.getAmount()));
            ToastHolder.instance.showMsg(fragment.getActivity(), check);
            return;
        }
        float discountedPrice;
        String type = model.getType();
        if ("random".equals(type)) {
            // Keeps the larger remaining price, which is the smaller cut; e.g. price 100, save 8
            // and maxSave 5 give 95.
            discountedPrice = Math.max(fragment.price - model.getSave(), fragment.price - model.getMaxSave());    //随机立减优惠券
        } else if ("discount".equals(type)) {
            // E.g. discount 85 gives 0.85; with price 100 and maxSave 10 the result is max(85, 90)
            // = 90, so maxSave caps the cut.
            float discount = model.getDiscount() == 0 ? 0 : model.getDiscount() / 100;      //discount参数是折扣系数，除以100得到需要乘以商品原价的折扣率
            discountedPrice = Math.max(fragment.price * discount, fragment.price - model.getMaxSave());    //折扣优惠券
            // Only results strictly between 0 and 0.01 are raised to 0.01; zero and negative
            // values pass through unchanged.
            discountedPrice = (discountedPrice > 0 && discountedPrice < 0.01f) ? 0.01f : discountedPrice;         //不允许减出0.01以下的钱，例如0.001
        } else if ("save".equals(type)) {
            discountedPrice = Math.max(fragment.price - model.getSave(), fragment.price - model.getMaxSave());    //满减优惠券
        } else {
            // Unknown types leave the price unchanged.
            discountedPrice = fragment.price;
        }
        String couponId = scope.getCouponId();
        String couponCode = model.getCode();
        String couponTitle = model.getName();
        Intent intent = new Intent();
        intent.putExtra("KEY_COUPON_ID", couponId);
        intent.putExtra("KEY_COUPON_CODE", couponCode);
        intent.putExtra("KEY_COUPON_TITLE", couponTitle);
        intent.putExtra("KEY_PRICE", discountedPrice);
        intent.putExtra("KEY_MODEL", JsonUtils.toJson(model));
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }
}
