/*
 * Holds the provider returned by NameCollectProvider.getInstance and a Boolean LiveData collect
 * state, which init sets to false so observers first see false.
 */
package oms.mmc.liba_name.function.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import oms.mmc.liba_base.viewmodel.BaseViewModel
import oms.mmc.liba_name.function.collect.db.NameCollectProvider

class NameCollectViewModel : BaseViewModel() {

    var provider = NameCollectProvider.getInstance()
    val collectState = MutableLiveData<Boolean>()

    init {
        collectState.value = false
    }
}
