/*
 * Lets a recycler-refresh fragment take part in Hilt injection. Attaching calls initInjector,
 * which wraps the base context in a FragmentContextWrapper and then injects through a lazily built
 * fragment component. getContext and the layout inflater both expose the wrapped context. The
 * default view-model factory comes from Hilt.
 */
package app.popular.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.base.BaseRvRefreshFragment;
import oms.mmc.liba_base.viewmodel.BaseRvViewModel;
import oms.mmc.liba_name.function.popular.ui.NamePopularListFragment_GeneratedInjector;

public abstract class PopularListBaseFragment<T,  V extends BaseRvViewModel> extends BaseRvRefreshFragment<T, V> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the double-checked locking in generatedComponent never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Null until the first attach, so getContext returns null before then.
   */
  public ContextWrapper contextWrapper;

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock once the manager exists. The second check inside the lock
    // stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the inherited factory when getFragmentFactory returns null.
    ViewModelProvider.Factory hiltViewModelFactory = DefaultViewModelFactories.getFragmentFactory(this);
    return hiltViewModelFactory != null ? hiltViewModelFactory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads call initInjector, and its null check makes injection run only once.
    initInjector();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment.
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
  }


  /**
   * 初始化 injector
   */
  public final void initInjector() {
    // The wrapper is set before injection, so getContext already returns it during injection. The
    // cast needs this instance to be a PopularNameListFragment, or it throws ClassCastException.
    if (contextWrapper == null) {
      Context context = super.getContext();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      ((NamePopularListFragment_GeneratedInjector) generatedComponent())
          .injectNamePopularListFragment((PopularNameListFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A repeated attach must be to the same activity the wrapper was built from, or the check
    // fails.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initInjector();
  }
}
