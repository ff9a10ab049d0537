package oms.mmc.liba_base.utils.toast;

import android.content.Context;

/**
 * The app's toaster (implemented by app.toast.impl.DefaultToast, held by ToastHolder.instance).
 */
public interface IToast {

    /** Whether the next toast is shown in the middle of the screen. */
    void setCenter(boolean showCenter);

    void showMsg(Context context, int msg);

    void showMsgLong(Context context, int msg);

    void showMsg(Context context, String msg);

    void showMsgLong(Context context, String msg);
}
