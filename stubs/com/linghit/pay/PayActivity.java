// Stand-in for the maker's pay SDK (com.linghit.pay.PayActivity): the pay page's host. It shows the app's pay
// component (app.pay2.PayFragment) with the extras it was started with (the pay params under
// "com_mmc_pay_intent_params"), passes the coupon page's result to it, and asks before leaving unpaid.
package com.linghit.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.pay2.CancelPayClickListener;
import app.pay2.ConfirmDialog;
import app.pay2.ConfirmPayClickListener;
import app.pay2.PayFragment;

public class PayActivity extends FragmentActivity {

    /** True once the user confirmed leaving the pay page. */
    public boolean exitConfirmed;

    public static void setExitChoice(PayActivity activity, boolean confirmed) {
        activity.exitConfirmed = confirmed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            PayFragment fragment = new PayFragment();
            fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /** The pay component starts the coupon page from this activity: its result goes to the component. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (exitConfirmed) {
            super.onBackPressed();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentText(R.string.pay_cancel_tip);
        dialog.setSureListener(new ConfirmPayClickListener(this, dialog));
        dialog.setCancelListener(new CancelPayClickListener(this, dialog));
        dialog.show();
    }

    public Activity getActivity() {
        return this;
    }
}
