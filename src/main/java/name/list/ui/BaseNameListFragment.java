/*
 * Base for a refreshable list fragment, generic over item and ViewModel types, whose fields are
 * injected through Hilt on attach. The first attach creates a FragmentComponentManager under a
 * lock, wraps the host context and runs injection; later attaches only check that the activity has
 * not changed. getContext returns that wrapper, so it is null before the first attach, and both
 * the inflater and the ViewModel factory also go through Hilt.
 */
package name.list.ui;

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
import oms.mmc.liba_name.function.namelist.ui.NameListFragment_GeneratedInjector;

public abstract class BaseNameListFragment<T, V extends BaseRvViewModel> extends BaseRvRefreshFragment<T, V> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   /**
    * Read without the lock first; volatile makes a manager set on another thread visible.
    * componentLock makes sure only one manager is created.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
      // Falls back to the inherited factory when getFragmentFactory gives null.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initInjector();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views receive a context wrapper bound to this fragment.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   public final void initInjector() {
      // Reached from both onAttach overloads, possibly twice for one attach. Only the first call,
      // while contextWrapper is null, wraps the context and injects.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
         ((NameListFragment_GeneratedInjector)this.generatedComponent()).injectNameListFragment((NameListFragment)this);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Attaching again to a different activity than the wrapper's fails here with this message.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initInjector();
   }
}
