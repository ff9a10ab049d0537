/*
 * Connects the mine tab fragment to its dependency component. On the first attach it wraps the
 * host context, builds a FragmentComponentManager lazily and injects the fragment as a
 * MainTabMineFragment. Until then getContext returns null, because it returns the wrapper rather
 * than the host context. The inflater gets the same kind of wrapper, and view models come from the
 * component's factory when there is one. Subclasses must be MainTabMineFragment, or the cast in
 * injectComponent throws ClassCastException.
 */
package app.home.mine;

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
import oms.mmc.liba_home.mine.MainTabMineFragment;
import oms.mmc.liba_home.mine.MainTabMineFragment_GeneratedInjector;

public abstract class BaseMineFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper injectedContext;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     * componentLock makes sure the manager is constructed only once.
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
        // The base fragment's factory is used only when no component factory is returned.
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
            ((MainTabMineFragment_GeneratedInjector) generatedComponent()).injectMainTabMineFragment((MainTabMineFragment) this);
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
        // Rewraps the inflater's context so that views inflated for this fragment resolve this
        // fragment's component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = injectedContext;
        // A repeat attach passes only if the existing wrapper resolves to the same activity. A
        // different activity fails the check. When it passes, injectComponent does nothing,
        // because the wrapper is already set.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
    }
}
