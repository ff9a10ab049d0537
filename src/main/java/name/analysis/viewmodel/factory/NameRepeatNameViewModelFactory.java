/*
 * Supplies Hilt's assisted ViewModel factory with NameRepeatNameViewModel instances, each built
 * from a NameApi taken from the provider and the SavedStateHandle given at creation.
 */
package name.analysis.viewmodel.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.cache.NameApi;
import oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel;

public final class NameRepeatNameViewModelFactory implements ViewModelAssistedFactory {
   public final Provider<NameApi> repositoryProvider;

   public NameRepeatNameViewModelFactory(Provider<NameApi> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   public ViewModel create(SavedStateHandle handle) {
      return new NameRepeatNameViewModel(this.repositoryProvider.get(), handle);
   }
}
