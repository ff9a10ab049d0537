/*
 * Holds mutable name, gender, sort-index and selected-index fields with defaults, plus a LiveData
 * for publishing a list of results.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cache.NameApi
import oms.mmc.liba_base.viewmodel.BaseViewModel
import oms.mmc.liba_pay.common.CommonEnum

class NameRepeatNameViewModel(
    val nameRepository: NameApi,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    var sortIndex: Int = 0
    var familyName: String = ""
    var realName: String = ""
    var gender: CommonEnum.GenderType = CommonEnum.GenderType.MALE
    var selectedIndex: Int = 1

    /**
     * Typed as List<Any>, so whoever observes it must check each element's type itself.
     */
    var resultsLiveData: MutableLiveData<List<Any>> = MutableLiveData()


}
