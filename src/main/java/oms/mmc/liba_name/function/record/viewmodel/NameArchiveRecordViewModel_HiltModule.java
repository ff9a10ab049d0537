/*
 * Declares one bind method that exposes a NameArchiveRecordViewModelFactory as a
 * ViewModelAssistedFactory for some ViewModel subtype.
 */
package oms.mmc.liba_name.function.record.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import name.archive.di.NameArchiveRecordViewModelFactory;

import androidx.lifecycle.ViewModel;

public interface NameArchiveRecordViewModel_HiltModule {
    ViewModelAssistedFactory<? extends ViewModel> bind(NameArchiveRecordViewModelFactory factory);
}
