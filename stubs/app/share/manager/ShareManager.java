package app.share.manager;

import android.app.Activity;

/**
 * Stand-in for the maker launch SDK's share entry of the launch guide image: hands the share to
 * the installed share hook.
 */
public class ShareManager {
    public ShareHelper shareHelper;

    public void share(Activity activity, String text, String actionContent) {
        if (shareHelper != null) {
            shareHelper.share(activity, text, actionContent);
        }
    }
}
