package base.app.core.ui.statusbar;

/**
 * Whether the screen is a large one (checked once by the top bar) and so takes the large status
 * bar height.
 */
public class StatusBarCompat {
    public static boolean largeScreen;
    public static boolean screenSizeChecked;

    public static boolean useLargeStatusBarHeight() {
        return screenSizeChecked && largeScreen;
    }
}
