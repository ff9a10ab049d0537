/*
 * Shows and dismisses progress dialogs bound to the Activity passed to the constructor.
 */
package oms.mmc.pay.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * 相关的dialog通知逻辑
 *
 */
public class PayDialogManager {


    public AlertDialog alertDialog;
    public Dialog dialog;
    public Activity activity;

    public PayDialogManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call creates a new dialog that the user can cancel, so the caller must keep the
     * returned instance to dismiss it later.
     */
    public ProgressDialog showProgressDialog(int resId) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(activity.getString(resId));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        return progressDialog;
    }

    /**
     * A null dialog, or one that is no longer showing, is ignored.
     */
    public void dismissDialog(ProgressDialog mDialog) {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    public interface OnClickListener {
        void onClick();
    }
}
