package app.share.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Stand-in for the maker launch SDK's default share hook: the system share sheet with the
 * link (action content), or the text when there is no link.
 */
public class DefaultShareHelper implements ShareHelper {
    @Override
    public void share(Activity activity, String text, String actionContent) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(actionContent) ? text : actionContent);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
