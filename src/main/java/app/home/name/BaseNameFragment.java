/*
 * Connects the name tab fragment to its dependency component. The first attach wraps the host
 * context, creates a FragmentComponentManager on demand and injects the fragment as a
 * MainTabNameFragment. Before that, getContext returns null, since it returns the wrapper rather
 * than the host context. Inflated views and default view models use the same component scope. Any
 * subclass must be MainTabNameFragment, or injection fails with ClassCastException.
 */
package app.home.name;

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

import app.ui.base.BaseFragment;
import oms.mmc.liba_home.name.MainTabNameFragment;
import oms.mmc.liba_home.name.MainTabNameFragment_GeneratedInjector;

public abstract class BaseNameFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper injectedContext;
    /**
     * Read without the lock in generatedComponent. Volatile makes that safe to publish, and
     * componentLock ensures only one manager is constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
        return injectedContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the base fragment's factory only when the component supplies none.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    // Wraps the host context and injects the fragment on first attach only
    public final void injectComponent() {
        if (injectedContext == null) {
            Context context = super.getContext();
            injectedContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            ((MainTabNameFragment_GeneratedInjector) generatedComponent()).injectMainTabNameFragment((MainTabNameFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so that views inflated here see this fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = injectedContext;
        // Reattaching is accepted only if it is to the activity the current wrapper resolves to.
        // Otherwise the check throws. After it passes, injectComponent is a no-op, because
        // injectedContext is already set.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
    }
}
