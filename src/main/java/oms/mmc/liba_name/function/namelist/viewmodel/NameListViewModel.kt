/*
 * Loads a paged list of names through NameApi and reports the results to the screen through
 * callback properties and LiveData. refreshData restarts at page 1, and loadData() moves forward
 * one page. Both call loadData(isLoadMore). Its success branch stores the server's page count,
 * updates the highlighted count text and hands the page to onDataLoaded. Its failure branch undoes
 * a page step and shows an error or empty state. nameParams must be assigned before any load,
 * because its page field is advanced together with currentPage and sent with every request.
 */
package oms.mmc.liba_name.function.namelist.viewmodel

import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import app.cache.NameApi

import androidx.lifecycle.MutableLiveData

import app.util.getAppColor
import app.util.getResString

import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.viewmodel.BaseRvViewModel
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListItemInfoBean
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_pay.common.CommonEnum
import oms.mmc.liba_pay.manager.UnlockManager

/**
 * 名字列表 ViewModel
 *
 * 管理名字列表数据加载、分页和排序类型
 */
class NameListViewModel(
    private val nameRepository: NameApi
) : BaseRvViewModel() {

    /**
     * Must be set before refreshData or loadData is called, or a lateinit access exception is
     * thrown. Its page field is kept equal to currentPage.
     */
    lateinit var nameParams: NameListParamsBean

    // 事件回调
    var onDataLoaded: ((nameList: List<NameListItemInfoBean>, isLoadMore: Boolean, count: Int) -> Unit)? = null
    var onNoMorePages: (() -> Unit)? = null
    /**
     * Called only after a successful load-more while the product is still locked and currentPage
     * is odd.
     */
    var onLoadCompleted: (() -> Unit)? = null

    /**
     * When true, loading more pages is blocked until isUnlocked() returns true.
     */
    var needUnlock = false

    /**
     * currentPage counts from 1. pageCount stays 1 until the first successful response replaces it
     * with the server's value.
     */
    private var currentPage = 1
    private var pageCount = 1

    // 数量文本
    val countText: MutableLiveData<SpannableString> = MutableLiveData()

    // 排序类型
    val sortType: MutableLiveData<CommonEnum.SortType> = MutableLiveData()

    /**
     * The count text shows a searching placeholder until the first response arrives.
     */
    init {
        countText.value = SpannableString(getResString(this, R.string.name_list_count_searching))
        sortType.value = CommonEnum.SortType.NONE
    }

    /**
     * Drops the screen's lambdas so the ViewModel no longer holds references to them after it is
     * cleared.
     */
    override fun onCleared() {
        onDataLoaded = null
        onNoMorePages = null
        onLoadCompleted = null
        super.onCleared()
    }

    /**
     * Both counters go back to 1 before the request, so a refresh always fetches the first page
     * and replaces the list.
     */
    override fun refreshData() {
        currentPage = 1
        nameParams.page = 1
        loadData(false)
    }

    override fun loadData() {
        // Stops the load-more indicator without sending a request.
        if (needUnlock && !isUnlocked()) {
            refreshView?.justFinishLoadMore()
            return
        }

        // Example: with pageCount 3 and currentPage 3, currentPage becomes 4, which is greater
        // than 3, so onNoMorePages fires and no request is sent.
        currentPage += 1
        if (currentPage > pageCount) {
            onNoMorePages?.invoke()
            return
        }
        nameParams.page += 1
        loadData(true)
    }

    /**
     * 加载数据
     */
    fun loadData(isLoadMore: Boolean) {
        // On success, the count shown and passed to onDataLoaded is the server's total count, not
        // the size of the returned page.
        nameRepository.fetchNameList(
            nameParams,
            false,
            successCallback = { nameListInfoBean ->
                pageCount = nameListInfoBean.pageCount
                countText.value = buildCountText(this, nameListInfoBean.count.toString())
                onDataLoaded?.invoke(
                    nameListInfoBean.nameList,
                    isLoadMore,
                    nameListInfoBean.count
                )

                // 加载更多且未解锁时，当前页为奇数页则回调
                if (isLoadMore && !isUnlocked() && currentPage != 0 && currentPage % 2 == 1) {
                    // Example: after loading page 3, 3 % 2 == 1, so this fires. After page 2 it
                    // does not.
                    onLoadCompleted?.invoke()
                }
            },
            failureCallback = { isNetError ->
                if (isLoadMore) {
                    // Undoes the step taken in loadData() so the next load-more asks for the same
                    // page again.
                    currentPage -= 1
                    nameParams.page -= 1
                }
                if (isNetError) {
                    // A network error shows the error view and the fail text. Any other failure is
                    // treated as no results, and the count shows 0.
                    refreshView?.networkErrorView()
                    countText.value = SpannableString(getResString(this, R.string.name_list_count_fail))
                } else {
                    refreshView?.emptyMsg()
                    countText.value = buildCountText(this, "0")
                }
            }
        )
    }

    /**
     * True when product 5 or everything is unlocked.
     */
    fun isUnlocked(): Boolean {
        return UnlockManager.getInstance().isProduct5OrAll()
    }

    companion object {
        /**
         * 构建数量文本
         */
        fun buildCountText(viewModel: NameListViewModel, content: String): SpannableString {
            // Fills content into the tip template. The red span then covers the first place where
            // content occurs in the result. Example: with content "12", the span runs from
            // indexOf("12") to that index plus 2.
            val res = BaseApplication.mContext.getString(R.string.name_list_count_tip, content)
            val spanStr = SpannableString(res)
            val startIndex = res.indexOf(content)
            val endIndex = startIndex + content.length
            val span = ForegroundColorSpan(getAppColor(viewModel, R.color.base_main_color_red))
            spanStr.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spanStr
        }
    }
}
