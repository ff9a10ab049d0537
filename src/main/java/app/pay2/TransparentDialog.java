/*
 * Base dialog that drops the title bar and uses a transparent background drawable. It forces full
 * window alpha and sets a wrap-content height with centred gravity on its stored layout params,
 * which subclasses such as ConfirmDialog and LoadingDialog inherit before setting their content.
 */
package app.pay2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.linghit.pay.R;

public class TransparentDialog extends Dialog {
    public WindowManager.LayoutParams layoutParams;

    public TransparentDialog(Context context) {
        super(context);
        // A window feature must be requested before content is added, and subclasses call
        // setContentView only after this constructor returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.pay_transparent_bg);
        Window window = getWindow();
        this.layoutParams = window.getAttributes();
        // Alpha 1 keeps the window's content fully opaque. The see-through look comes only from
        // the background drawable.
        layoutParams.alpha = 1f;
        window.setAttributes(this.layoutParams);
        // The height and gravity changes come after setAttributes and are not followed by another
        // setAttributes call in this constructor.
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }
    }
}
