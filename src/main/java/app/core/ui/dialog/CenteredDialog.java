/*
 * Dialog without a title and with a transparent window background; the constructor sets the window
 * to full opacity and keeps its LayoutParams in a public field.
 */
package app.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class CenteredDialog extends Dialog {

    public CenteredDialog(Context context) {
        super(context);
        // The feature has to be requested before any content is set, so it is requested in the
        // constructor before a caller can call setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the content view is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0));

        Window dialogWindow = getWindow();
        layoutParams = dialogWindow.getAttributes();  //获取窗口属性.
        layoutParams.alpha = 1.0f;                    //设置窗口中个组件的透明度。
        dialogWindow.setAttributes(layoutParams);     //设置窗口属性。
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }
    }

    public WindowManager.LayoutParams layoutParams;

}
