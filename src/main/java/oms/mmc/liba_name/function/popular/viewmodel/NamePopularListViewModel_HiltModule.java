/*
 * Declares one bind method that exposes a NamePopularListViewModelFactory as a
 * ViewModelAssistedFactory for some ViewModel subtype.
 */
package oms.mmc.liba_name.function.popular.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import app.popular.di.NamePopularListViewModelFactory;

import androidx.lifecycle.ViewModel;

public interface NamePopularListViewModel_HiltModule {
    ViewModelAssistedFactory<? extends ViewModel> bind(NamePopularListViewModelFactory factory);
}
