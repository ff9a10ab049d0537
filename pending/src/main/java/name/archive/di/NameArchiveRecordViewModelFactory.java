package name.archive.di;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import f.o.r;
import f.o.u;

import javax.inject.Provider;

import app.cache.NameApi;
import oms.mmc.liba_name.function.record.viewmodel.NameArchiveRecordViewModel;

@SuppressWarnings("unchecked")
public final class NameArchiveRecordViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<NameApi> repositoryProvider;

    public NameArchiveRecordViewModelFactory(Provider<NameApi> p) {
        repositoryProvider = p;
    }

    @Override
    public u create(r handle) {
        return new NameArchiveRecordViewModel(repositoryProvider.get());
    }
}
