/*
 * Pages through popular-name results for one surname, birthday, gender and name type, asking for
 * eight items per page and handing each page to onDataLoaded. refreshData restarts at page 1,
 * while loadData moves to the next page only when UnlockManager reports an unlock. Paging stops at
 * the pageCount reported by the last response. A failed request reports through refreshView and
 * undoes the page step taken by a load-more.
 */
package oms.mmc.liba_name.function.popular.viewmodel

import android.content.Context
import app.cache.NameApi
import app.cache.NamePopularCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.GetRequest
import app.util.createGetHeaders
import oms.mmc.liba_base.viewmodel.BaseRvViewModel
import oms.mmc.liba_name.bean.NamePopularItemInfoBean
import oms.mmc.liba_name.bean.ApiNamePopularResponseBean
import oms.mmc.liba_pay.common.CommonEnum
import oms.mmc.liba_pay.manager.UnlockManager

class NamePopularListViewModel(private val repository: NameApi) : BaseRvViewModel() {
    lateinit var familyName: String
    lateinit var mBirthday: String
    var gender: CommonEnum.GenderType = CommonEnum.GenderType.MALE
    var nameType = 0
    var sortType: Int = -1
    var page = 1
    var context: Context? = null
    var onDataLoaded: ((list: List<NamePopularItemInfoBean>, isLoadMore: Boolean, total: Int) -> Unit)? =
        null

    var onNoMoreData: (() -> Unit)? = null
    /**
     * Starts at 1, so until a response arrives, loadData stops after the first page.
     */
    var pageCount = 1

    override fun onCleared() {
        context = null
        onDataLoaded = null
        onNoMoreData = null
        super.onCleared()
    }

    override fun loadData() {
        // Without an unlock, load-more only ends its spinner, so the list stays at the first page.
        if (!isPaid()) {
            refreshView?.justFinishLoadMore()
        } else {
            // Incremented before the check: with page 2 and pageCount 2 it becomes 3, so
            // onNoMoreData fires instead of a request.
            page++
            if (page <= pageCount) {
                getDataFromNet(true)
            } else {
                onNoMoreData?.invoke()
            }
        }
    }

    fun isPaid(): Boolean {
        return UnlockManager.getInstance().run { unlockedProduct2 || allUnlocked }
    }

    override fun refreshData() {
        page = 1
        getDataFromNet(false)
    }

    private fun getDataFromNet(isLoadMore: Boolean) {
        // With no context, no request is made and no callback or view method is called.
        if (context != null) {
            val url = "/qmjm/baobaoqiming/liuxingname"
            val headers = createGetHeaders(repository, url)

            val params = HttpParams()
            params.put("birthday", mBirthday)
            params.put("family_name", familyName)
            params.put("gender", gender.genderFlag)
            params.put("type", nameType)
            params.put("page", page)
            params.put("size", 8)
            // -1 means the sort parameter is left out of the request.
            if (sortType != -1) params.put("sort", sortType)

            val locateUrl = "https://api.service.example$url"
            GetRequest<ApiNamePopularResponseBean>(locateUrl)
                .headers(headers)
                .params(params)
                .execute(NamePopularCallback({
                    // Rolls the page back so that the next load-more asks for the same page again.
                    if (isLoadMore) page--
                    if (it) {
                        // A true flag shows the network-error view, and false shows the empty
                        // message.
                        refreshView?.networkErrorView()
                    } else {
                        refreshView?.emptyMsg()
                    }
                }, {
                    // Stored from each response to bound later loadData calls.
                    pageCount = it.pageCount
                    onDataLoaded?.invoke(it.list, isLoadMore, it.count)
                }))
        }
    }
}
