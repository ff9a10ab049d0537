/*
 * Builds MainViewModel instances for the view-model lookup, passing an UnlockOwner and a NameApi
 * taken from their providers together with the SavedStateHandle it is given.
 */
package app.home.callback;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.cache.NameApi;
import app.pay.unlock.UnlockOwner;
import oms.mmc.liba_home.main.MainViewModel;

public final class MainViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<UnlockOwner> repositoryProvider;
    public final Provider<NameApi> userRepositoryProvider;

    public MainViewModelFactory(Provider<UnlockOwner> repositoryProvider, Provider<NameApi> userRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new MainViewModel(repositoryProvider.get(), userRepositoryProvider.get(), savedStateHandle);
    }
}
