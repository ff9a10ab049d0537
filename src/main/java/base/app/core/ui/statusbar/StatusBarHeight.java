package base.app.core.ui.statusbar;

/**
 * The status bar height in pixels, read once by the top bar; -1 until then.
 */
public class StatusBarHeight {
    public static int height = -1;
}
