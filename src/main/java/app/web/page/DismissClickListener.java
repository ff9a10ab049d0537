/*
 * A dialog button listener that only dismisses its dialog; the fragment argument is not kept.
 */
package app.web.page;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(WebPayFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
