/*
 * Abstract activity base for SuperSelectSearchingActivity: onCreate injects it from a Hilt
 * ActivityComponentManager made on first access, and a non-null Hilt activity ViewModel factory
 * replaces the inherited default.
 */
package oms.mmc.liba_name.function.superselect;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import oms.mmc.liba_pay.ui.BasePayActivity;

public abstract class Hilt_SuperSelectSearchingActivity extends BasePayActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile lets the lock-free read in generatedComponent see the manager only after it is
     * fully constructed.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The repeat check inside componentManagerLock keeps two threads that both pass the first
        // check from each making a manager.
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
     * Injecting before super.onCreate means the superclass's onCreate runs with fields already
     * set; the cast needs this object to be a SuperSelectSearchingActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SuperSelectSearchingActivity_GeneratedInjector) generatedComponent()).injectSuperSelectSearchingActivity((SuperSelectSearchingActivity) this);
        super.onCreate(savedInstanceState);
    }
}
