package oms.mmc.liba_name.function.analysis.viewmodel

import app.cache.NameApi
import f.o.m_2
import f.o.r
import app.util.n
import oms.mmc.liba_base.viewmodel.BaseViewModel
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.bean.NameWordBean
import oms.mmc.liba_name.bean.ShiCiContentListBean
import oms.mmc.liba_name.bean.ShiCiDianGuBean
import oms.mmc.liba_name.function.collect.db.NameCollectProvider
import oms.mmc.liba_pay.common.CommonEnum.GenderType
import oms.mmc.liba_pay.manager.UnlockManager

class NameAnalysisViewModel(private val nameRepository: NameApi, savedStateHandle: r) : BaseViewModel() {
    var toastLiveData = m_2<String>()
    var collectedLiveData = m_2<Boolean>()
    var collectTitleLiveData = m_2<String>()
    var sortLiveData = m_2<Int>()
    var countLiveData = m_2<Int>()
    var stateLiveData = m_2<Int>()
    var progressLiveData = m_2<Int>()
    var wordsLiveData = m_2<MutableList<NameWordBean>>()
    val analysisListLiveData = m_2<MutableList<Any>>()

    var paramsCallback: ((NameListParamsBean) -> Unit)? = null
    var unlockCallback: (() -> Unit)? = null
    var renameCallback: (() -> Unit)? = null
    var characterCallback: (() -> Unit)? = null
    var poemDictionaryCallback: ((ShiCiDianGuBean) -> Unit)? = null
    var allPoemsCallback: ((ShiCiContentListBean) -> Unit)? = null
    var moreCallback: (() -> Unit)? = null

    var pageIndex = 0
    var pageCount = 0
    var pageSize = 0
    var loadedCount = 0
    var totalCount = 0
    var isLoading = false

    var collectProvider = NameCollectProvider.getInstance()
    var nameFilter = ""
    var birthday: String = ""
    var gender: GenderType = GenderType.MALE
    var givenNameNum = 1

    /**
     * Drops every screen callback so the cleared view model no longer holds these lambdas or
     * anything they capture.
     */
    override fun onCleared() {
        paramsCallback = null
        unlockCallback = null
        renameCallback = null
        characterCallback = null
        poemDictionaryCallback = null
        allPoemsCallback = null
        moreCallback = null
        super.onCleared()
    }

    /**
     * Fills in the fields shared by every name-list request. Type is always 1; callers set sort or
     * han_zi on the result afterwards.
     */
    fun createParams(familyName: String): NameListParamsBean {
        val params = n.m(this)
        params.family_name = familyName
        params.birthday = birthday
        params.gender = gender.genderFlag
        params.given_name_num = givenNameNum
        params.type = 1
        return params
    }

    /**
     * Keeps the flag and the title text in step, with the title string chosen to match the new
     * state.
     */
    fun updateCollectState(isCollected: Boolean) {
        collectedLiveData.i(isCollected)
        if (isCollected) {
            collectTitleLiveData.i(n.R(this, R.string.name_analysis_collect_already_collected))
        } else {
            collectTitleLiveData.i(n.R(this, R.string.name_analysis_collect_title))
        }
    }

    companion object {
        fun openNameListWithSort(model: NameAnalysisViewModel, familyName: String, sortType: Int) {
            val params = model.createParams(familyName)
            params.sort = sortType
            // Sort is applied after createParams so it is the last value set. Only unlocked users
            // reach paramsCallback; everyone else gets the unlock prompt and no list.
            if (UnlockManager.getInstance().isProduct5OrAll) {
                model.paramsCallback?.invoke(params)
            } else {
                model.unlockCallback?.invoke()
            }
        }
    }
}
