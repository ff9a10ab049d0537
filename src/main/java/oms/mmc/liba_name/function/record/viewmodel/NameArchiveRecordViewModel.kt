/*
 * Loads the user's saved name archives through NameApi on refresh and passes the whole list to
 * onDataLoaded. On failure it shows the empty message and calls onRefreshFailed. There is no
 * paging, so loadData does nothing.
 */
package oms.mmc.liba_name.function.record.viewmodel

import android.content.Context
import app.cache.NameApi
import oms.mmc.liba_base.viewmodel.BaseRvViewModel
import oms.mmc.liba_pay.bean.UserNameArchiveBean

class NameArchiveRecordViewModel(private val nameRepository: NameApi) : BaseRvViewModel()
{

    var context: Context? = null
    var onDataLoaded: ((list: List<UserNameArchiveBean>) -> Unit)? = null
    var onRefreshFailed: (() -> Unit)? = null

    /**
     * Clears the context and callbacks so the ViewModel keeps no references to them after it is
     * cleared.
     */
    override fun onCleared() {
        context = null
        onDataLoaded = null
        onRefreshFailed = null
        super.onCleared()
    }

    override fun loadData() {}

    override fun refreshData() {
        // Without a context, nothing is requested.
        context?.let { ctx ->
            nameRepository.loadArchiveRecords(ctx, {

            }, function1 = {
                onDataLoaded?.invoke(it!!)
            }, function2 = {
                refreshView?.emptyMsg()
                onRefreshFailed?.invoke()
            })
        }
    }
}
