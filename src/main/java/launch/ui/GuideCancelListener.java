/*
 * Cancel handler for LaunchGuideDialog that only fetches the MMCLaunchImageTools singleton.
 * Neither the dialog passed in nor the returned instance is kept.
 */
package launch.ui;

import android.content.DialogInterface;

import com.mmc.core.share.MMCLaunchImageTools;

/**
 * 提示图片弹框取消点击事件
 */
public class GuideCancelListener implements DialogInterface.OnCancelListener {

    public GuideCancelListener(LaunchGuideDialog dialog) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // 获取工具单例
        MMCLaunchImageTools.getInstance();
    }
}
