/*
 * Sets the status bar's icon colour and the display-cutout mode for a Window. setLightStatusBar
 * rebuilds the decor view's system UI flags, keeping selected fullscreen and navigation flags that
 * are already set. It also calls a reflective vendor path when RomUtils.romVersion is "v9". The
 * vendor methods read hidden fields and methods by reflection and return false on any failure
 * instead of throwing. applyCutoutMode sets short-edge cutout layout when the view reports a
 * cutout.
 */
package app.window.insets;

import android.annotation.TargetApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ui.system.statusbar.RomUtils;

/**
 * <p>状态栏相关工具</p>
 */
public class StatusBarUtils {
    public static int cachedValue = -1;

    public static int unsetValue;

    /**
     * @param activity 需要设置的窗口
     * @param dark     是否把状态栏文字及图标颜色设置为深色
     * @return 始终返回 true
     */
    @TargetApi(23)
    public static boolean setLightStatusBar(Window activity,
                                            boolean dark) {
        //获取DecorView对象
        View view = activity.getDecorView();

        int flags;
        if (dark) {
            // When dark is false, the light-status-bar bit is left out and LAYOUT_STABLE is the
            // base, so the icons return to the default light colour.
            flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        //保留 DecorView 上已经设置的以下标志位
        flags = mergeFlags(activity, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = mergeFlags(activity, flags, View.SYSTEM_UI_FLAG_FULLSCREEN);
        flags = mergeFlags(activity, flags, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        flags = mergeFlags(activity, flags, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        flags = mergeFlags(activity, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        flags = mergeFlags(activity, flags, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        view.setSystemUiVisibility(flags);
        if ("v9".equals(RomUtils.romVersion)) {
            setMiuiStatusBarDark(activity, dark);
        }
        return true;
    }

    public static int mergeFlags(Window activity, int flags, int newFlags) {
        // Every bit of newFlags must be present; with the single-bit arguments used above, this is
        // a simple presence test.
        if ((activity.getDecorView().getSystemUiVisibility() & newFlags) == newFlags) {
            flags |= newFlags;
        }
        return flags;
    }

    /**
     * 设置魅族状态栏字体颜色
     *
     * @param activity 需要设置的窗口
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMeizuStatusBarDark(Window activity, boolean dark) {

        if (null == activity) {
            return false;
        }
        // The standard flags are applied first and the vendor bit is added on top; the result
        // reflects only the reflective step.
        setLightStatusBar(activity, dark);
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = activity.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // getInt(null) reads a static constant; the bit is then set or cleared in the
            // per-window field and written back through setAttributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.setAttributes(lp);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 设置小米状态栏字体颜色
     *
     * @param activity 需要设置的窗口
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     *
     */
    public static boolean setMiuiStatusBarDark(Window activity, boolean dark) {
        if (null == activity) {
            return false;
        }
        boolean result = false;
        Class clazz = activity.getClass();
        try {
            int darkModeFlag;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                //黑色字体
                extraFlagField.invoke(activity, darkModeFlag, darkModeFlag);
            } else {
                //清除黑色字体
                extraFlagField.invoke(activity, 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {

        }
        return result;
    }

    @TargetApi(28)
    public static void applyCutoutMode(Window window, View target) {
        // getRootWindowInsets returns null while the view is detached, which is why
        // CutoutAttachListener waits for attachment.
        if (target.getRootWindowInsets() != null) {
            if (target.getRootWindowInsets().getDisplayCutout() != null) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attrs);
            }
        }
    }
}
