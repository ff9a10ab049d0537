/*
 * Builds a NameArchiveRecordViewModel for Hilt's assisted view-model factory. Each create call
 * fetches a NameApi from the provider.
 */
package name.archive.di;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.cache.NameApi;
import oms.mmc.liba_name.function.record.viewmodel.NameArchiveRecordViewModel;

@SuppressWarnings("unchecked")
public final class NameArchiveRecordViewModelFactory implements ViewModelAssistedFactory {
    /**
     * Read only inside create, never at construction.
     */
    public final Provider<NameApi> repositoryProvider;

    public NameArchiveRecordViewModelFactory(Provider<NameApi> p) {
        repositoryProvider = p;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is dropped; only the NameApi reaches the view model.
        return new NameArchiveRecordViewModel(repositoryProvider.get());
    }
}
