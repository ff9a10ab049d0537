package app.ui.system.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * What the status-bar helpers need to know about the device's ROM: the MIUI version name ("v5" ..
 * "v9"), the device model and the display version of the system build.
 */
public class RomUtils {
    /** MIUI version name in lower case, "" on other ROMs. */
    public static String romVersion = getSystemProperty("ro.miui.ui.version.name").toLowerCase(Locale.ROOT);

    /** Build.MODEL in lower case. */
    public static String deviceModel = Build.MODEL == null ? "" : Build.MODEL.toLowerCase(Locale.ROOT);

    /** The system's display version, e.g. "Flyme 7.1.2.0A". */
    public static String osDisplayVersion = Build.DISPLAY == null ? "" : Build.DISPLAY;

    /** Flyme writes its version into the display version. */
    public static boolean isRomWithVersion() {
        return osDisplayVersion.toLowerCase(Locale.ROOT).contains("flyme");
    }

    /** EMUI keeps its own status-bar handling. */
    public static boolean isStatusBarCompatRom() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    /** Below API 23 only MIUI and Flyme can darken the status-bar icons. */
    public static boolean isLightModeUnsupported() {
        return Build.VERSION.SDK_INT < 23 && TextUtils.isEmpty(romVersion) && !isRomWithVersion();
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
