package oms.mmc.liba_name.function.popular.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import app.popular.di.NamePopularListViewModelFactory;

import f.o.u;

public interface NamePopularListViewModel_HiltModule {
    /**
     * Exposes NamePopularListViewModelFactory under the generic assisted-factory type.
     */
    ViewModelAssistedFactory<? extends u> bind(NamePopularListViewModelFactory factory);
}
