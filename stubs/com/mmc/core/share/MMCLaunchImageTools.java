// Stand-in for the maker's launch SDK (com.mmc.core.share.MMCLaunchImageTools). Plain stand-in: the launch
// images come from the maker's launch-list server, which is not available, so nothing is loaded and
// nothing is shown.
package com.mmc.core.share;

import android.app.Activity;

import app.share.manager.ShareHelper;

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

    public void loadLaunchImage(Activity activity, int guideType, boolean force, OnDownloadLinstener listener) {
    }

    public void showLaunchImage(Activity activity, int guideType, OnDownloadLinstener listener) {
    }
}
