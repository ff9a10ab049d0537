/*
 * Handles the cancel button of the download progress dialog by dismissing it and then ending the
 * whole process with System.exit(0).
 */
package app.update;

import android.content.DialogInterface;

public class ExitOnClickListener implements DialogInterface.OnClickListener {
    public final UpdateManager manager;

    public ExitOnClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        manager.progressDialog.dismiss();
        System.exit(0);
    }
}
