/*
 * Every entry point ends in println, which drops the message unless debug is true. It then appends
 * the stack trace of any throwable and uses the default tag when the tag is null. The instance
 * method and the static ones share that static switch, so setDebug affects every caller at once.
 */
package app.ui;

import android.util.Log;

/**
 * The app's log: writes to android.util.Log while the debug switch is on. {@link #debug} and
 * {@link #enabled} are the same switch, set together by {@link #setDebug(boolean)}.
 */
public class Logger {
    private static final String TAG = "MMCLog";

    /**
     * println checks only debug; nothing in this class reads enabled.
     */
    public static boolean debug;
    public static boolean enabled;

    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * Until this is called, both flags are false and nothing is written.
     */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
        enabled = isDebug;
    }

    public static String getTag() {
        return TAG;
    }

    public static String tag() {
        return TAG;
    }

    public void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        println(Log.DEBUG, tag, msg, null);
    }

    public static void log(int priority, String tag, String msg, Throwable tr) {
        println(priority, tag, msg, tr);
    }

    public static void d(int priority, String tag, String msg, Throwable tr) {
        println(priority, tag, msg, tr);
    }

    public static void print(String tag, String msg) {
        println(Log.DEBUG, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        println(Log.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg, null);
    }

    /**
     * String.valueOf turns a null object into the text "null".
     */
    public static void e(Object msg) {
        println(Log.ERROR, TAG, String.valueOf(msg), null);
    }

    public static void error(String msg, Throwable tr) {
        println(Log.ERROR, TAG, msg, tr);
    }

    public static void println(int priority, String tag, String msg, Throwable tr) {
        if (!debug) {
            return;
        }
        // A null message becomes empty text, so a throwable's trace can still be logged alone.
        String text = msg == null ? "" : msg;
        if (tr != null) {
            // Example: message "boom" with an exception gives "boom", a newline, then the trace.
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, tag == null ? TAG : tag, text);
    }
}
