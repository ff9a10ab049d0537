/*
 * Click handler for the confirm button of the exit-confirmation dialog. It records the exit
 * choice, sets exitConfirmed, closes the dialog, puts an OK result whose "pay_status" extra is 4
 * on the host activity, and then triggers PayActivity's back handling.
 */
package app.pay2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.linghit.pay.PayActivity;

public class ConfirmPayClickListener implements View.OnClickListener {

    public final PayActivity payActivity;
    public final ConfirmDialog dialog;

    public ConfirmPayClickListener(PayActivity payActivity, ConfirmDialog dialog) {
        this.payActivity = payActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PayActivity.setExitChoice(payActivity, true);
        PayActivity payActivity = this.payActivity;
        payActivity.exitConfirmed = true;
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("pay_status", 4);
        // The result is set before onBackPressed, so it is already in place if that call ends the
        // activity.
        payActivity.getActivity().setResult(Activity.RESULT_OK, intent);
        payActivity.onBackPressed();
    }
}
