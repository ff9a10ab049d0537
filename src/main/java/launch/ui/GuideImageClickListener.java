/*
 * Handles a tap on the guide image: it logs the click event, dismisses the dialog, and then shares
 * the entry being shown. The share helper comes from the MMCLaunchImageTools singleton, which is
 * given a DefaultShareHelper on first use if none was set, so later shares reuse the same helper.
 * The entry's dataId is sent as a string, with its actionContent as the content.
 */
package launch.ui;

import android.view.View;

import com.mmc.core.share.MMCLaunchImageTools;
import com.mmc.core.share.util.LaunchMobEventUtil;

import app.common.event.ImageUtils;
import app.share.manager.DefaultShareHelper;
import app.share.manager.ShareManager;

/**
 * 点击分享图片逻辑
 */
public class GuideImageClickListener implements View.OnClickListener {
    public final LaunchGuideDialog dialog;

    public GuideImageClickListener(LaunchGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // 获取工具单例
        MMCLaunchImageTools.getInstance();
        //事件上报
        ImageUtils.logEvent(dialog.activity, LaunchMobEventUtil.Event.ONCLICK_DIALOG_IMAGE);

        dialog.dismiss();

        ShareManager share = new ShareManager();

        MMCLaunchImageTools imageTools = MMCLaunchImageTools.getInstance();
        if (imageTools.shareHelper == null) {
            imageTools.shareHelper = new DefaultShareHelper();
        }
        share.shareHelper = imageTools.shareHelper;
        share.share(dialog.activity, String.valueOf(dialog.launchInfo.dataId), dialog.launchInfo.actionContent);
    }
}
