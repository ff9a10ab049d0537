/*
 * Injects MainActivity's dependencies: generatedComponent builds the activity's component manager
 * on first use and returns its component, and onCreate casts that component to
 * MainActivity_GeneratedInjector and fills the activity's fields before the base class's own
 * onCreate runs.
 */
package oms.mmc.liba_home.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import oms.mmc.liba_base.ui.BaseSimpleActivity;

/**
 * Hilt base for MainActivity. It holds the activity's component, injects the activity on creation
 * and gives its view models the Hilt factory.
 */
public abstract class Hilt_MainActivity extends BaseSimpleActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the double-checked creation in generatedComponent hands every thread the same,
   * fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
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
    ViewModelProvider.Factory viewModelFactory = DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to the base class's factory when Hilt gives none.
    return viewModelFactory != null ? viewModelFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    super.onCreate(savedInstanceState);
  }
}
