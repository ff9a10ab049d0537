/*
 * Builds a NameListViewModel for Hilt's assisted view-model factory. Each create call fetches a
 * NameApi from the provider.
 */
package app.namelist.di;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.cache.NameApi;
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel;

@SuppressWarnings("unchecked")
public final class NameListViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Read inside create, never in the constructor.
     */
    public final Provider<NameApi> repositoryProvider;

    public NameListViewModelFactory(Provider<NameApi> p) {
        repositoryProvider = p;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed to the view model.
        return new NameListViewModel(repositoryProvider.get());
    }
}
