/*
 * Click handler that dismisses the fragment's cancelDialog. The field is read at click time, so
 * the dialog must already be assigned by then.
 */
package app.pay2;

import android.view.View;

public class CancelDialogClickListener implements View.OnClickListener {

    public final PayFragment fragment;

    public CancelDialogClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cancelDialog.dismiss();
    }
}
