/*
 * Holds one LiveData that carries a list of ShiCiDianGuBean items, with no value until a list is
 * posted.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cache.NameApi
import oms.mmc.liba_base.viewmodel.BaseViewModel
import oms.mmc.liba_name.bean.ShiCiDianGuBean

class NameVerseListViewModel(nameRepository: NameApi, savedStateHandle: SavedStateHandle) : BaseViewModel() {

    var verseListLiveData: MutableLiveData<List<ShiCiDianGuBean>> = MutableLiveData()

}
