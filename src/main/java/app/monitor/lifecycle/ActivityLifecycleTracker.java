/*
 * Keeps an AppMonitor's activity and foreground counts up to date from Application lifecycle
 * callbacks. Created and destroyed change activityCount. Started and stopped change
 * foregroundCount and then call AppMonitor.dispatchAppState. When activityCount drops back to 0,
 * every registered callback receives onAppUIDestroyed.
 */
package app.monitor.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import oms.mmc.liba_base.utils.monitor.AppMonitor;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final AppMonitor monitor;

    public ActivityLifecycleTracker(AppMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        monitor.activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count changes before the dispatch, so dispatchAppState already sees the new value,
        // for example 1 after the first activity starts.
        monitor.foregroundCount++;
        AppMonitor.dispatchAppState(monitor);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        monitor.foregroundCount--;
        AppMonitor.dispatchAppState(monitor);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        monitor.activityCount--;
        // 最后一个 Activity 销毁时通知所有回调
        if (monitor.activityCount == 0) {
            for (AppMonitor.Callback callback : monitor.callbacks) {
                callback.onAppUIDestroyed();
            }
        }
    }
}
