package oms.mmc.liba_base.utils.monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the app's created and started activities and tells its callbacks when the app comes to
 * the foreground, goes to the background, or has destroyed its last activity.
 */
public class AppMonitor {

    public interface Callback {
        void onAppForeground();

        void onAppBackground();

        void onAppUIDestroyed();
    }

    public int activityCount;
    public int foregroundCount;
    public boolean foreground;
    public final List<Callback> callbacks = new ArrayList<>();

    /** Called after each change of the started count: reports the 0 ↔ 1 transitions. */
    public static void dispatchAppState(AppMonitor monitor) {
        if (monitor.foregroundCount > 0 && !monitor.foreground) {
            monitor.foreground = true;
            for (Callback callback : monitor.callbacks) {
                callback.onAppForeground();
            }
        } else if (monitor.foregroundCount <= 0 && monitor.foreground) {
            monitor.foreground = false;
            for (Callback callback : monitor.callbacks) {
                callback.onAppBackground();
            }
        }
    }
}
