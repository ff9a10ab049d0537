/*
 * Tap handler for the image shown in LaunchActivity. It opens the share dialog for this guide type
 * and image URL, logs the click, and finishes the activity. The share dialog is requested before
 * finish, while the activity is still running.
 */
package launch.ui;

import android.view.View;

import com.mmc.core.share.MMCLaunchImageTools;
import com.mmc.core.share.ui.LaunchActivity;
import com.mmc.core.share.util.LaunchMobEventUtil;

import app.common.event.ImageUtils;

/**
 * 主界面发起页点击事件
 */
public class LaunchImageClickListener implements View.OnClickListener {

    public final LaunchActivity activity;
    public final int guideType;
    public final String imageUrl;

    public LaunchImageClickListener(LaunchActivity activity, int guideType, String imageUrl) {
        this.activity = activity;
        this.guideType = guideType;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        // 获取工具单例
        MMCLaunchImageTools.getInstance();
        LaunchActivity.showShareDialog(activity, guideType, imageUrl);
        //事件上报
        ImageUtils.logEvent(activity, LaunchMobEventUtil.Event.ONCLICK_LAUNCH_IMAGE);

        activity.finish();
    }
}
