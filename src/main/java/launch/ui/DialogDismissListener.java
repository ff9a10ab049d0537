/*
 * Click handler that dismisses the SharePlatformDialog it was built with, whichever view is
 * clicked.
 */
package launch.ui;

import android.view.View;

/**
 * 设置对话框点击事件
 */
public class DialogDismissListener implements View.OnClickListener {

    public final SharePlatformDialog dialog;

    public DialogDismissListener(SharePlatformDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
