package app.auth.sdk.log;

import android.util.Log;

/**
 * Stand-in for the one-tap login module's logger.
 */
public class LogHelper {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
