/*
 * Abstract activity base that lazily builds one Hilt ActivityComponentManager per instance,
 * injects the concrete NamePopularListActivity through it in onCreate, and prefers Hilt's activity
 * ViewModel factory over the inherited one.
 */
package oms.mmc.liba_name.function.popular.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import oms.mmc.liba_pay.ui.BasePayActivity;

public abstract class Hilt_NamePopularListActivity extends BasePayActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager is set, and the
        // inner one stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A non-null factory from DefaultViewModelFactories.getActivityFactory takes precedence; null falls back to the inherited default.
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getActivityFactory(this);
        return viewModelFactory != null ? viewModelFactory
                : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection runs before super.onCreate so fields are filled before the superclass's onCreate
     * runs; the cast throws unless this is a NamePopularListActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((NamePopularListActivity_GeneratedInjector) generatedComponent()).injectNamePopularListActivity((NamePopularListActivity) this);
        super.onCreate(savedInstanceState);
    }
}
