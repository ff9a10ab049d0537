/*
 * Abstract activity base whose onCreate injects the concrete NameArchiveRecordActivity through a
 * lazily created Hilt ActivityComponentManager, and which uses Hilt's activity ViewModel factory
 * whenever one is returned.
 */
package oms.mmc.liba_name.function.record.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import oms.mmc.liba_base.ui.BaseSimpleActivity;

public abstract class Hilt_NameArchiveRecordActivity extends BaseSimpleActivity implements GeneratedComponentManager<Object> {
    /**
     * Marked volatile so a thread reading it outside the lock sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second, under the lock,
        // ensures only one manager is built for this activity.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A non-null factory from DefaultViewModelFactories.getActivityFactory wins; null falls back to the inherited default.
        ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getActivityFactory(this);
        return viewModelFactory != null ? viewModelFactory
                : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Components are injected before super.onCreate, so the superclass's onCreate already sees
     * them; the cast requires this object to be a NameArchiveRecordActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((NameArchiveRecordActivity_GeneratedInjector) generatedComponent()).injectNameArchiveRecordActivity((NameArchiveRecordActivity) this);
        super.onCreate(savedInstanceState);
    }
}
