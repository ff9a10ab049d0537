/*
 * Handles the reply to a request that checks whether this device is registered, and acts on the
 * given activity. On a network error or an unregistered device it shows a dialog that cannot be
 * cancelled, and its buttons finish the activity. On a registered device it records isAdd=true in
 * the supplied preferences. A body that cannot be parsed also ends the activity, after a toast.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.util.AppUtils;

import com.lzy.okgo.callback.StringCallback;

import com.lzy.okgo.model.Response;

import app.pay2.PayManager;

import org.json.JSONObject;

public final class DeviceAddCheckCallback extends StringCallback {
    public final Activity activity;
    public final SharedPreferences preferences;

    public DeviceAddCheckCallback(Activity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onError(Response<String> response) {
        // Returns without showing anything when PayManager.isContextInvalid is true for the
        // activity.
        if (PayManager.isContextInvalid(activity)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("请开启网络，或者接口访问失败啦，退出吧");
        // Not cancelable, so the exit button, which finishes the activity, is the only way out.
        builder.setCancelable(false);
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        builder.show();
    }

    @Override
    public void onSuccess(Response<String> response) {
        boolean b = PayManager.isContextInvalid(activity);
        if (b) return;

        //判断设备是否可以使用
        try {
            JSONObject obj = new JSONObject(response.body());
            // Final so the copy button's anonymous listener can capture it.
            final String deviceid = AppUtils.getDeviceId(activity);
            int code = obj.getInt("code");
            // Only code 1 counts as registered: {"code":1} stores isAdd, while {"code":0} shows
            // the add-device dialog; a missing code throws and lands in the catch.
            boolean isAndroidPure = code == 1;

            if (isAndroidPure == false) {//还没添加到Android平台
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("该设备号还没添加到Android平台，请前往添加\n" + deviceid);
                builder.setCancelable(false);
                builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setPrimaryClip(ClipData.newPlainText(null, deviceid));
                        Toast.makeText(activity, "已复制", Toast.LENGTH_LONG).show();
                        activity.finish();
                    }
                });
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
                builder.show();
            } else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isAdd", true);
                // commit writes synchronously, so the flag is stored before this method returns.
                editor.commit();
            }
        } catch (Exception e) {
            // Any parse failure, such as a non-JSON body, shows a toast and closes the activity
            // instead of leaving the check unresolved.
            Toast.makeText(activity, "解析异常，请联系张三处理", Toast.LENGTH_LONG).show();
            activity.finish();
            e.printStackTrace();
        }
    }
}
