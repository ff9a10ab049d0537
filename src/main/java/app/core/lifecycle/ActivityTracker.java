/*
 * Singleton, built through the holder class, that ties the shared ActivityStack to the
 * application's activity lifecycle. Its constructor needs AppContextHolder to be ready, because it
 * registers callbacks bound to this tracker on the Application.
 */
package app.core.lifecycle;

import android.app.Application;
import android.content.Context;

import app.core.context.AppContextHolder;

public class ActivityTracker {
    public ActivityStack stack;

    public ActivityTracker(ActivityStackCallbacks callbacks){
        if(stack == null){
            stack = ActivityStack.ActivityStackHolder.INSTANCE;
        }
        Context context = AppContextHolder.getInstance().context;
        // The context is cast to Application because registerActivityLifecycleCallbacks is defined
        // only there.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new ActivityStackCallbacks(ActivityTracker.this));
    }

    public static final class ActivityTrackerHolder {
        public static final ActivityTracker INSTANCE = new ActivityTracker(null);
    }

}
