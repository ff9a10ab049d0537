/*
 * Builds a NamePopularListViewModel for Hilt's assisted view-model factory. Each create call
 * fetches a NameApi from the provider.
 */
package app.popular.di;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.cache.NameApi;
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel;

@SuppressWarnings("unchecked")
public final class NamePopularListViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Read only inside create, not when the factory is built.
     */
    public final Provider<NameApi> repositoryProvider;

    public NamePopularListViewModelFactory(Provider<NameApi> p) {
        repositoryProvider = p;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The handle is ignored; the view model gets only the NameApi.
        return new NamePopularListViewModel(repositoryProvider.get());
    }
}
