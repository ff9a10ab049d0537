/*
 * Click listener that makes the clicked view act like the system back key on the coupon activity.
 */
package pay.coupon;

import android.view.View;

import com.linghit.pay.coupon.PayCouponActivity;

public class BackButtonListener implements View.OnClickListener {
    public final PayCouponActivity activity;

    public BackButtonListener(PayCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
