/*
 * Non-cancelable dialog for permission prompts. It inflates permission_dialog_layout, wires its OK
 * and cancel buttons to listeners that receive this dialog, and sizes itself to the screen width
 * minus 30 pixels. MDClickLIstener declares the OK and cancel callbacks, and clickListener is a
 * public slot for one.
 */
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.lib.permission.CancelClickListener;
import app.lib.permission.OkClickListener;

public class MDDialog extends Dialog {

    public View contentView;
    public MDClickLIstener clickListener;


    public MDDialog(Context context) {
        super(context);
        contentView = View.inflate(context, R.layout.permission_dialog_layout, null);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(new OkClickListener(this));
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
        setContentView(contentView);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams params = getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is in raw pixels: a 1080-pixel-wide screen gives 1050.
        params.width = (int) (display.getWidth() - 30); //宽度设置为屏幕宽度减30
        getWindow().setAttributes(params); //设置生效
        // Back presses and outside touches cannot dismiss it, so closing is left to code such as
        // the button listeners.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface MDClickLIstener {
        void okClick();

        void cancelClick();
    }
}
