// Stand-in for the maker's app SDK (infra.sdk.app.LaunchImageCallback): once the guide launch image is
// loaded, shows it.
package infra.sdk.app;

import android.app.Activity;

import com.mmc.core.share.MMCLaunchImageTools;

public class LaunchImageCallback implements MMCLaunchImageTools.OnDownloadLinstener {

    /** The guide-dialog kind of launch image. */
    static final int GUIDE_TYPE_DIALOG = 2;

    private final AppSdk appSdk;
    private final MMCLaunchImageTools tools;
    private final Activity activity;

    public LaunchImageCallback(AppSdk appSdk, MMCLaunchImageTools tools, Activity activity) {
        this.appSdk = appSdk;
        this.tools = tools;
        this.activity = activity;
    }

    @Override
    public void showGuide() {
        if (appSdk.isLaunchImageEnabled() && !activity.isFinishing()) {
            tools.showLaunchImage(activity, GUIDE_TYPE_DIALOG, null);
        }
    }
}
