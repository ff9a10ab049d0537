package oms.mmc.liba_name.function.record.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import name.archive.di.NameArchiveRecordViewModelFactory;

import f.o.u;

public interface NameArchiveRecordViewModel_HiltModule {
    /**
     * Exposes NameArchiveRecordViewModelFactory under the generic assisted-factory type.
     */
    ViewModelAssistedFactory<? extends u> bind(NameArchiveRecordViewModelFactory factory);
}
