package app.common.event;

import android.app.Activity;

import com.mmc.core.share.util.LaunchMobEventUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Stand-in for the maker launch SDK's event logger: the launch-image event goes to Umeng under its
 * name.
 */
public class ImageUtils {
    public static void logEvent(Activity activity, LaunchMobEventUtil.Event event) {
        MobclickAgent.onEvent(activity, String.valueOf(event));
    }
}
