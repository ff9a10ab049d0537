package app.share.manager;

import android.app.Activity;

/**
 * Stand-in for the maker launch SDK's share hook (the type of MMCLaunchImageTools.shareHelper).
 */
public interface ShareHelper {
    void share(Activity activity, String text, String actionContent);
}
