/*
 * Process-wide holder of live activities, created through the nested holder class; the list stays
 * null until the lifecycle callbacks create it.
 */
package app.core.lifecycle;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    public Stack<Activity> activities;

    public ActivityStack() {

    }

    public static class ActivityStackHolder {
        public static final ActivityStack INSTANCE = new ActivityStack();
    }

}
