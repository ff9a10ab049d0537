/*
 * Base activity that wires Hilt into NameCommonSelectTypeActivity. It builds one
 * ActivityComponentManager per instance on first use and casts that manager's component to the
 * activity's injector. It injects the activity in onCreate and supplies the ViewModel factory.
 * Injection runs before super.onCreate so injected fields are already set when
 * BaseSimpleActivity.onCreate runs.
 */
package oms.mmc.liba_name.common;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import oms.mmc.liba_base.ui.BaseSimpleActivity;

public abstract class Hilt_NameCommonSelectTypeActivity extends BaseSimpleActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so that a thread reading a non-null value without the lock also sees the fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the second null check inside the lock stops two threads that both
    // saw null from building two managers.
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
    // Prefers the factory from DefaultViewModelFactories and falls back to the activity's default when that
    // returns null.
    ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getActivityFactory(Hilt_NameCommonSelectTypeActivity.this);
    return viewModelFactory != null ? viewModelFactory :  super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The cast requires the running instance to be a NameCommonSelectTypeActivity, otherwise a
    // ClassCastException is thrown here before anything is injected.
    NameCommonSelectTypeActivity_GeneratedInjector injector = ((NameCommonSelectTypeActivity_GeneratedInjector) generatedComponent());
    injector.injectNameCommonSelectTypeActivity((NameCommonSelectTypeActivity) this);
    super.onCreate(savedInstanceState);
  }
}
