/*
 * Holds the state of the name-analysis screen. loadAnalysis asks NameApi for the report on
 * nameFilter, and setNameAnalysisData pushes scores, words, collect state and an ordered card list
 * into LiveData. Each card gets click objects that keep this view model; they log events and call
 * the nullable callbacks that the screen sets. nameFilter, birthday, gender and givenNameNum must
 * be set before loading, because the request and createParams both read them. onCleared nulls
 * every callback, so cards that are still alive cannot reach a finished screen.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.cache.NameApi
import app.util.getDefaultNameParams
import app.util.getResString
import app.util.parseToInt
import oms.mmc.liba_base.viewmodel.BaseViewModel
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameAnalysisDataBean
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.bean.NameXingShiJieShiBean
import oms.mmc.liba_name.bean.NameWordBean
import oms.mmc.liba_name.bean.ShiCiContentListBean
import oms.mmc.liba_name.bean.ShiCiDianGuBean
import oms.mmc.liba_name.function.collect.db.NameCollectProvider
import oms.mmc.liba_pay.common.CommonEnum.GenderType
import oms.mmc.liba_pay.manager.UnlockManager
import kotlin.jvm.internal.Ref

class NameAnalysisViewModel(private val nameRepository: NameApi, savedStateHandle: SavedStateHandle) : BaseViewModel() {
    @JvmField var toastLiveData = MutableLiveData<String>()
    @JvmField var collectedLiveData = MutableLiveData<Boolean>()
    @JvmField var collectTitleLiveData = MutableLiveData<String>()
    /**
     * sortLiveData, countLiveData and stateLiveData take the first three entries of
     * xingMingDeFen.scores in that order, each parsed from its dec.
     */
    @JvmField var sortLiveData = MutableLiveData<Int>()
    @JvmField var countLiveData = MutableLiveData<Int>()
    @JvmField var stateLiveData = MutableLiveData<Int>()
    /**
     * progressLiveData holds the overall score, zongHeScore, parsed to an Int.
     */
    @JvmField var progressLiveData = MutableLiveData<Int>()
    @JvmField var wordsLiveData = MutableLiveData<MutableList<NameWordBean>>()
    @JvmField val analysisListLiveData = MutableLiveData<MutableList<Any>>()

    /**
     * paramsCallback receives ready list-request params, while unlockCallback fires instead when
     * openNameListWithSort finds product 5 not bought.
     */
    var paramsCallback: ((NameListParamsBean) -> Unit)? = null
    var unlockCallback: (() -> Unit)? = null
    var renameCallback: (() -> Unit)? = null
    var characterCallback: (() -> Unit)? = null
    var poemDictionaryCallback: ((ShiCiDianGuBean) -> Unit)? = null
    var allPoemsCallback: ((ShiCiContentListBean) -> Unit)? = null
    var moreCallback: (() -> Unit)? = null

    var pageIndex = 0
    /**
     * Set by setNameAnalysisData to the index in analysisListLiveData's list of the same-name,
     * personality, social and career cards.
     */
    var chongMingPosition = 0
    var xingGePosition = 0
    var renJiPosition = 0
    var zhiYePosition = 0
    var isLoading = false

    /**
     * Its names are checked for nameFilter to decide the collected state.
     */
    var collectProvider = NameCollectProvider.getInstance()
    /**
     * The full name: the surname followed by givenNameNum given-name characters.
     */
    var nameFilter = ""
    var birthday: String = ""
    var gender: GenderType = GenderType.MALE
    var givenNameNum = 1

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
     * Starts from the default params and fills the surname with this view model's birthday, gender
     * and given-name count. Callers then add sort or han_zi.
     */
    fun createParams(familyName: String): NameListParamsBean {
        val params = getDefaultNameParams(this)
        params.family_name = familyName
        params.birthday = birthday
        params.gender = gender.genderFlag
        params.given_name_num = givenNameNum
        params.type = 1
        return params
    }

    /**
     * Sets the checked flag and a matching title string from resources, so the two LiveData always
     * change together.
     */
    fun updateCollectState(isChecked: Boolean) {
        collectedLiveData.value = isChecked
        if (isChecked) {
            collectTitleLiveData.value = getResString(this, R.string.name_analysis_collect_already_collected)
        } else {
            collectTitleLiveData.value = getResString(this, R.string.name_analysis_collect_title)
        }
    }

    /**
     * Requests the report of nameFilter; the cards are built on success. onFail gets true for a
     * failed request and false for a reply without data.
     */
    fun loadAnalysis(nameType: Int, onFail: (Boolean) -> Unit) {
        // On success the reply goes straight to setNameAnalysisData. Failures go to onFail
        // unchanged.
        nameRepository.analyzeName(nameFilter, birthday, gender.genderFlag, givenNameNum, nameType, {
            setNameAnalysisData(it)
        }, onFail)
    }

    /**
     * Fills the top scores and builds the card list: meaning, one card per character, poems,
     * rhythm, structure, then the same-name, personality, social and career cards. The positions
     * of the last four are kept in chongMingPosition, xingGePosition, renJiPosition and
     * zhiYePosition (tabs 1-4).
     * Those cards show their content when the server says so or when the matching product is
     * bought: same-name statistics with product 7, the other three with product 4 (or VIP).
     */
    fun setNameAnalysisData(bean: NameAnalysisDataBean) {
        // The surname is what is left after removing givenNameNum characters from the end. For
        // example, "欧阳子涵" with givenNameNum 2 gives "欧阳". If givenNameNum exceeds the length,
        // substring throws.
        val familyName = nameFilter.substring(0, nameFilter.length - givenNameNum)
        toastLiveData.value = bean.title
        progressLiveData.value = bean.xingMingDeFen.zongHeScore.parseToInt()
        // getOrNull leaves a LiveData unchanged when the reply has fewer than three scores.
        bean.xingMingDeFen.scores.getOrNull(0)?.let { sortLiveData.value = it.dec.parseToInt() }
        bean.xingMingDeFen.scores.getOrNull(1)?.let { countLiveData.value = it.dec.parseToInt() }
        bean.xingMingDeFen.scores.getOrNull(2)?.let { stateLiveData.value = it.dec.parseToInt() }
        wordsLiveData.value = bean.wordList.toMutableList()
        // The name counts as collected when the saved names already contain the full name.
        updateCollectState(collectProvider.names.contains(nameFilter))

        val list = mutableListOf<Any>()
        val ziXingYinYi = bean.ziXingYinYi
        list.add(ziXingYinYi.yuYi)
        // One counter object is shared by every character's click object, so after the loop each
        // of them sees the final count, not its own position.
        val currentIndex = Ref.IntRef()
        ziXingYinYi.hanZiJieShiContent.dec.forEach {
            it.containNameClick = SetNameAnalysisDataForEachLambda1(this, bean, currentIndex, list, familyName)
            // The surname's entry is wrapped with the ranking paiMing. Given-name entries go into
            // the list as they are.
            list.add(if (it.isLastName) NameXingShiJieShiBean(ziXingYinYi.paiMing, it) else it)
            currentIndex.element++
        }
        // The poem card is optional. When shiCiDianGuContent is null, no poem card is added and
        // the later cards move up one place.
        ziXingYinYi.shiCiDianGuContent?.let { shiCi ->
            shiCi.dec.formatText()
            shiCi.verseListClick = AllPoemsClick(this, shiCi)
            shiCi.dec.shiCiDianGuList.forEach { it.originTextClick = PoemSourceClick(it, this) }
            list.add(shiCi)
        }
        val yinLv = ziXingYinYi.yinLvContent
        // All three rhythm suggestions open the list sorted by YIN_LV.
        yinLv.dec.yinDiaoZuHeContent.dec.jianYiContent.matchClick = YinDiaoMatchClick(this, familyName)
        yinLv.dec.shengMuZuHeContent.dec.jianYiContent.matchClick = ShengMuMatchClick(this, familyName)
        yinLv.dec.yunMuZuHeContent.dec.jianYiContent.matchClick = YunMuMatchClick(this, familyName)
        list.add(yinLv)
        ziXingYinYi.ziXingJieGouContent.dec.jianYiContent.matchClick = ZiXingJieGouMatchClick(this, familyName)
        list.add(ziXingYinYi.ziXingJieGouContent)

        val unlockManager = UnlockManager.getInstance()
        // The size is read before add, so it equals the new card's index. For example, one meaning
        // card, two characters, poems, rhythm and structure give 6, then 7, 8 and 9 for the next
        // three cards.
        chongMingPosition = list.size
        // OR keeps a server-side unlock, and a purchase can only switch unlock on, never off.
        bean.chongMingAnalysis.unlock = bean.chongMingAnalysis.unlock || unlockManager.isProduct7OrAll()
        bean.chongMingAnalysis.unlockClick = ChongMingUnlockClick(this)
        list.add(bean.chongMingAnalysis)
        xingGePosition = list.size
        bean.xingGeSuZao.unlock = bean.xingGeSuZao.unlock || unlockManager.isProduct4OrAll()
        bean.xingGeSuZao.unlockClick = XingGeUnlockClick(this)
        bean.xingGeSuZao.checkClick = XingGeCheckClick(this)
        list.add(bean.xingGeSuZao)
        renJiPosition = list.size
        bean.renJiJiaoWang.unlock = bean.renJiJiaoWang.unlock || unlockManager.isProduct4OrAll()
        bean.renJiJiaoWang.unlockClick = RenJiUnlockClick(this)
        bean.renJiJiaoWang.checkClick = RenJiCheckClick(this)
        list.add(bean.renJiJiaoWang)
        zhiYePosition = list.size
        bean.zhiYeAnalysis.unlock = bean.zhiYeAnalysis.unlock || unlockManager.isProduct4OrAll()
        bean.zhiYeAnalysis.unlockClick = ZhiYeUnlockClick(this)
        bean.zhiYeAnalysis.checkClick = ZhiYeCheckClick(this)
        list.add(bean.zhiYeAnalysis)
        // The list is posted once, after every click object has been attached.
        analysisListLiveData.value = list
    }

    companion object {
        /**
         * Builds the params first but hands them on only when product 5 (or all) is bought;
         * otherwise it calls the unlock prompt.
         */
        fun openNameListWithSort(model: NameAnalysisViewModel, familyName: String, sortType: Int) {
            val params = model.createParams(familyName)
            params.sort = sortType
            if (UnlockManager.getInstance().isProduct5OrAll()) {
                model.paramsCallback?.invoke(params)
            } else {
                model.unlockCallback?.invoke()
            }
        }
    }
}
