package common.app;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for the maker SDK's app-info helper: the application's label.
 */
public class AppInfoUtils {
    public static String getAppName(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        CharSequence label = activity.getApplicationInfo().loadLabel(pm);
        return label == null ? null : label.toString();
    }
}
