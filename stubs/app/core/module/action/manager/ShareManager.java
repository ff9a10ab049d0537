package app.core.module.action.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Stand-in for the maker action SDK's dispatcher of tip-dialog buttons: opens the button's action
 * content (a link) in a viewer. The flag starts it in a new task, as needed from an application
 * context.
 */
public class ShareManager {
    public static ShareManager instance;

    private boolean newTask;

    public void setFlag(boolean newTask) {
        this.newTask = newTask;
    }

    public void start(Context context, String action, String actionContent) {
        if (TextUtils.isEmpty(actionContent)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionContent));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
