package app.popular.di;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import f.o.r;
import f.o.u;

import javax.inject.Provider;

import app.cache.NameApi;
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel;

@SuppressWarnings("unchecked")
public final class NamePopularListViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<NameApi> repositoryProvider;

    public NamePopularListViewModelFactory(Provider<NameApi> p) {
        repositoryProvider = p;
    }

    @Override
    public u create(r handle) {
        return new NamePopularListViewModel(repositoryProvider.get());
    }
}
