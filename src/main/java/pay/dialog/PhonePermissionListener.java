/*
 * Dialog button handler that closes the dialog and then asks for the phone-state permission on the
 * manager's activity.
 */
package pay.dialog;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import oms.mmc.pay.dialog.PayDialogManager;

public class PhonePermissionListener implements DialogInterface.OnClickListener {

    public final PayDialogManager manager;

    public PhonePermissionListener(final PayDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 弹框来获取请求权限
        ActivityCompat.requestPermissions(this.manager.activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 10000);
    }
}
