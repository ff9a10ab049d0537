/*
 * Builds the exit-confirmation dialog from a layout. Only the close icon is handled here, and it
 * just dismisses the dialog. Callers attach behaviour to the confirm and cancel buttons through
 * setSureListener and setCancelListener, and set the message through setContentText. The window is
 * sized from the screen, and the dialog cannot be dismissed by back or outside taps.
 */
package app.pay2;

import android.app.Activity;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.linghit.pay.R;

/**
 * 退出支付时询问是否确认退出支付的弹窗
 */
public class ConfirmDialog extends TransparentDialog implements View.OnClickListener {
    public ImageView closeButton;
    public TextView sureButton;
    public TextView cancelButton;
    public TextView contentText;

    public ConfirmDialog(Activity activity) {
        super(activity);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pay_dialog_sure_false, null);
        closeButton = view.findViewById(R.id.iv_close);
        // Only the close icon routes to this class's onClick. The sure and cancel buttons stay
        // inert until a caller supplies listeners.
        closeButton.setOnClickListener(this);
        sureButton = view.findViewById(R.id.tv_sure);
        cancelButton = view.findViewById(R.id.tv_cancel);
        contentText = view.findViewById(R.id.tv_content);
        contentText.setTextIsSelectable(true);
        setContentView(view);
        // With cancelable false, back presses and outside taps do nothing. The dialog closes only
        // through the close icon or the caller's listeners.
        setCancelable(false);
        Window window = getWindow();
        // 获取屏幕宽、高用
        int width;
        int height;
        Point point = new Point();
        //设置
        window.getWindowManager().getDefaultDisplay().getSize(point);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window takes 75% of the screen width and 25% of its height, truncated to ints. On a
        // 1080x1920 screen that is 810x480.
        width = (int) (point.x * 0.75f);
        height = (int) (point.y * 0.25f);
        layoutParams.width = width;
        layoutParams.height = height;
        window.setAttributes(layoutParams);
    }

    public void setContentText(int resId) {
        contentText.setText(resId);
    }

    public void setSureListener(View.OnClickListener listener) {
        sureButton.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        }
    }
}
