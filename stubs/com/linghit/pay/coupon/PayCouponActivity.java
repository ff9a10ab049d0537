// Stand-in for the maker's pay SDK (com.linghit.pay.coupon.PayCouponActivity): shows the coupon list for the
// pay params it was started with; the picked coupon comes back as the activity result.
package com.linghit.pay.coupon;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import pay.coupon.CouponListFragment;

public class PayCouponActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CouponListFragment fragment = new CouponListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
