/*
 * Exposes six separate string LiveData holders for a verse's title, content, dynasty, author,
 * source and meaning, each with no value until something posts to it.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cache.NameApi
import oms.mmc.liba_base.viewmodel.BaseViewModel

/**
 * Both constructor arguments are plain parameters, not val properties, so neither is kept on the
 * instance.
 */
class NameVerseDecViewModel(nameRepository: NameApi, savedStateHandle: SavedStateHandle) : BaseViewModel() {
    var meaningLiveData: MutableLiveData<String> = MutableLiveData()
    var sourceLiveData: MutableLiveData<String> = MutableLiveData()
    var authorLiveData: MutableLiveData<String> = MutableLiveData()
    var dynastyLiveData: MutableLiveData<String> = MutableLiveData()
    var contentLiveData: MutableLiveData<String> = MutableLiveData()
    var titleLiveData: MutableLiveData<String> = MutableLiveData()
}
