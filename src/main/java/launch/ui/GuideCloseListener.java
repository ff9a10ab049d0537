/*
 * Click handler for the guide dialog's close button. It dismisses the LaunchGuideDialog without
 * logging or sharing.
 */
package launch.ui;

import android.view.View;

/**
 * 发起页点击关闭
 */
public class GuideCloseListener implements View.OnClickListener {

    public final LaunchGuideDialog dialog;

    public GuideCloseListener(LaunchGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
