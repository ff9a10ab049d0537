/*
 * Creates NameViewModel instances for the view-model lookup, handing each a NameApi from its
 * provider together with the given SavedStateHandle.
 */
package app.home.name;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.cache.NameApi;
import oms.mmc.liba_home.name.NameViewModel;

public final class NameViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<NameApi> repositoryProvider;

    public NameViewModelFactory(Provider<NameApi> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new NameViewModel(repositoryProvider.get(), savedStateHandle);
    }
}
