/*
 * Abstract activity base that injects the concrete NameRepeatInputActivity in onCreate, using a
 * Hilt ActivityComponentManager created once on first use, and swaps in Hilt's activity ViewModel
 * factory when it returns one.
 */
package oms.mmc.liba_name.function.repeat;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import oms.mmc.liba_pay.ui.BasePayActivity;

public abstract class Hilt_NameRepeatInputActivity extends BasePayActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the null test done before locking reads a completely built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The manager is checked once without the lock and again inside it, so concurrent first
        // calls still create a single manager.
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
        // A non-null factory from DefaultViewModelFactories.getActivityFactory wins; null falls back to the inherited default.
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getActivityFactory(this);
        return viewModelFactory != null ? viewModelFactory
                : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection comes first so dependencies exist before super.onCreate; the cast fails with
     * ClassCastException unless this is a NameRepeatInputActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((NameRepeatInputActivity_GeneratedInjector) generatedComponent()).injectNameRepeatInputActivity((NameRepeatInputActivity) this);
        super.onCreate(savedInstanceState);
    }
}
