/*
 * Click handler for the cancel button of the exit-confirmation ConfirmDialog. It records through
 * PayActivity.setExitChoice that the user chose not to exit, clears exitConfirmed, and closes the
 * dialog without leaving the page.
 */
package app.pay2;

import android.view.View;

import com.linghit.pay.PayActivity;

public class CancelPayClickListener implements View.OnClickListener {

    public final PayActivity payActivity;
    public final ConfirmDialog dialog;

    public CancelPayClickListener(PayActivity payActivity, ConfirmDialog dialog) {
        this.payActivity = payActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PayActivity.setExitChoice(payActivity, false);
        this.payActivity.exitConfirmed = false;
        dialog.dismiss();
    }
}
