/*
 * Creates a new MineViewModel on each create call, using only the given SavedStateHandle and no
 * injected dependencies.
 */
package app.home.mine;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import oms.mmc.liba_home.mine.MineViewModel;

public final class MineViewModelFactory implements ViewModelAssistedFactory {

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new MineViewModel(savedStateHandle);
    }
}
