// Stand-in for the maker's launch SDK (com.mmc.core.share.MMCLaunchImageTools). Plain stand-in: it asks the
// launch-list server (the stand-in server here) for the entries of a guide type and hands them to the app's
// own launch code, which stores them and caches their image; showing reads the stored entry: type 2 as the
// guide popup, type 1 as the launch-image screen.
package com.mmc.core.share;

import android.app.Activity;
import android.content.Intent;

import com.lzy.okgo.request.GetRequest;
import com.mmc.core.share.ui.LaunchActivity;

import app.share.manager.ShareHelper;
import launch.data.LaunchDao;
import launch.data.LaunchItem;
import launch.data.LaunchRequestCallback;
import launch.ui.LaunchGuideDialog;

public class MMCLaunchImageTools {

    /** Told when a launch image of the requested type is ready to be shown. */
    public interface OnDownloadLinstener {
        void showGuide();
    }

    private static final MMCLaunchImageTools INSTANCE = new MMCLaunchImageTools();

    /** How a launch image is shared when tapped. */
    public ShareHelper shareHelper;

    public static MMCLaunchImageTools getInstance() {
        return INSTANCE;
    }

    /** Asks for the launch list of the guide type afresh (nothing is cached, so force changes nothing). */
    public void loadLaunchImage(Activity activity, int guideType, boolean force, OnDownloadLinstener listener) {
        new GetRequest<String>("https://launch.vendor.example/launch/list")
                .params("guide_type", guideType)
                .tag("LoadLocalNetData")
                .execute(new LaunchRequestCallback(activity, guideType, listener));
    }

    /** Shows the stored entry of the guide type that is due now; nothing when there is none. */
    public void showLaunchImage(Activity activity, int guideType, OnDownloadLinstener listener) {
        LaunchItem item = LaunchDao.getInstance(activity).queryShowItem(guideType);
        if (item == null) {
            return;
        }
        if (guideType == 2) {
            new LaunchGuideDialog(activity, item).show();
        } else {
            activity.startActivity(new Intent(activity, LaunchActivity.class)
                    .putExtra(LaunchActivity.EXTRA_GUIDE_TYPE, guideType)
                    .putExtra(LaunchActivity.EXTRA_IMAGE_URL, item.imageUrl)
                    .putExtra(LaunchActivity.EXTRA_SHOW_TIME, item.showTime));
        }
    }
}
