// Stand-in for the maker's statistics SDK (lib.base.stat.StatUtil). Plain stand-in: there is no maker stats
// service to start; event objects are named by their text.
package lib.base.stat;

import android.app.Activity;
import android.app.Application;

public class StatUtil {

    /** The id under which an event object is reported. */
    public static String getEventId(Object event) {
        return String.valueOf(event);
    }

    public static void onActivityCreate(Activity activity) {
    }

    public static void initSdk(Application application) {
    }

    public static void initLogger(Application application) {
    }
}
