/*
 * Lifecycle callbacks that add each created activity to the tracker's shared stack and take it out
 * again when it is destroyed.
 */
package app.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.Stack;

public class ActivityStackCallbacks extends ActivityLifecycleCallbacksAdapter {
    public final ActivityTracker tracker;
    public ActivityStackCallbacks(ActivityTracker tracker){
        this.tracker = tracker;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        final ActivityStack stack = tracker.stack;
        // The list is created on the first creation event, so it remains null until an activity is
        // created after registration.
        if(stack.activities == null){
            stack.activities = new Stack<>();
        }
        stack.activities.add(activity);
    }

    @Override public void onActivityDestroyed(Activity activity) {
        final ActivityStack stack = tracker.stack;
        // A null list means nothing was ever recorded; remove drops the first entry equal to the
        // destroyed activity.
        if (activity != null && stack.activities != null) {
            stack.activities.remove(activity);
        }
    }
}
