/*
 * Click handler that runs the PayActivity's back handling when the bound view is tapped.
 */
package app.pay2;

import android.view.View;

import com.linghit.pay.PayActivity;

public class ExitPayClickListener implements View.OnClickListener {

    public final PayActivity activity;

    public ExitPayClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
