/*
 * Update prompt dialog whose text, colours, listeners and images are public fields the caller
 * fills before show(). onCreate inflates the layout and sizes the window, and show() then copies
 * the fields into the views. forceUpdate true means the dialog may be closed: the close icon
 * stays. When it is false the icon is hidden and the back key ends the process.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.version.update.R;

public class UpdateDialog extends Dialog {

    public Context activity;
    public TextView titleView;
    public TextView messageView;
    public TextView confirmView;
    public ImageView closeView;
    public String title;
    public String confirmText;
    public String message;
    public int textColor = 0;
    public boolean forceUpdate;
    public View.OnClickListener confirmListener;
    public View.OnClickListener closeListener;
    public int closeImageRes = 0;
    public int backgroundRes = 0;

    public UpdateDialog(Context context, UpdateDialogListener listener) {
        super(context, R.style.UpdateDialog);
        activity = context;
    }

    /**
     * The base call cancels only when the dialog is cancelable. With forceUpdate false the process
     * is then ended with System.exit(0).
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!forceUpdate) {
            System.exit(0);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_update);
        titleView = (TextView) findViewById(R.id.tv_update_title);
        messageView = (TextView) findViewById(R.id.tv_update_message);
        confirmView = (TextView) findViewById(R.id.tv_update_update);
        closeView = (ImageView) findViewById(R.id.iv_update_close);
        Window window = getWindow();
        WindowManager windowManager = ((Activity) activity).getWindowManager();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is 80% of the display width; for example, 1080 pixels give 864. The context
        // must be an Activity for this cast.
        attributes.width = (int) (((double) windowManager.getDefaultDisplay().getWidth()) * 0.8d);
        window.setAttributes(attributes);
    }

    @Override
    public void show() {
        // super.show() runs first because a dialog's first show triggers onCreate, which binds the
        // views used below.
        super.show();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            // A space followed by a literal backslash and n in the server text becomes a real line
            // break.
            messageView.setText(message.replace(" \\n", "\n"));
        }
        confirmView.setOnClickListener(confirmListener);
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        closeView.setOnClickListener(this.closeListener);
        if (!forceUpdate) {
            closeView.setVisibility(View.GONE);
        }
        // Zero means unset for the colour and both resources, so the layout defaults stay.
        int color = textColor;
        if (color != 0) {
            confirmView.setTextColor(color);
            titleView.setTextColor(textColor);
        }
        int imageRes = closeImageRes;
        if (imageRes != 0) {
            closeView.setImageResource(imageRes);
        }
        if (backgroundRes != 0) {
            confirmView.setBackgroundResource(backgroundRes);
        }
    }
}
