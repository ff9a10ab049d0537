/*
 * Click handler that closes the fragment's cancelDialog. The field is looked up when the click
 * happens, so it must be set before the view can be tapped.
 */
package app.pay2;

import android.view.View;

public class CloseDialogClickListener implements View.OnClickListener {

    public final PayFragment fragment;

    public CloseDialogClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cancelDialog.dismiss();
    }
}
