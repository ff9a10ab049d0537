/*
 * Base for a dialog fragment whose fields are injected through Hilt when it attaches. On the first
 * attach it builds a FragmentComponentManager lazily under a lock, wraps the host context in a
 * FragmentContextWrapper and runs injection; later attaches reuse that wrapper. getContext and the
 * layout inflater both hand out the wrapper, and the ViewModel factory comes from Hilt's fragment
 * factories.
 */
package app.name.dialog;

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

import app.core.ui.dialog.BaseDialogFragment;
import oms.mmc.liba_name.dialog.NameAddNameDialog;
import oms.mmc.liba_name.dialog.NameAddNameDialog_GeneratedInjector;

public abstract class BaseNameDialogFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   /**
    * Volatile so the unlocked check in generatedComponent sees a manager built on another thread.
    * componentLock guards creation so only one manager is made.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   public BaseNameDialogFragment(boolean closesOnRestore) {
      // closesOnRestore is passed to BaseDialogFragment unchanged.
      super(closesOnRestore);
   }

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
      // Null until initInjector has run, and null again while the dialog is detached.
      if (super.getContext() == null) {
         return null;
      }
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
      // Falls back to the inherited factory when it gives null.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initInjector();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // A repeated attach must come from the same activity that the existing wrapper belongs to;
      // otherwise checkState throws with this message.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initInjector();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the returned inflater get a context tied to this fragment.
      return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
   }

   public final void initInjector() {
      // Both onAttach overloads call this and can both run for one attach. The null check lets
      // only the first call wrap the context and inject; later calls do nothing.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
         ((NameAddNameDialog_GeneratedInjector)this.generatedComponent()).injectNameAddNameDialog((NameAddNameDialog)this);
      }

   }
}
