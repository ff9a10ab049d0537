/*
 * Loads paged lists of paid orders for the current user and device and reports them through
 * nullable callbacks. refreshData restarts at page 1, while loadData advances currentPage and
 * stops once it passes totalPages. Each response updates totalPages and then picks the list,
 * no-more-data or failure callback. The context and callbacks are set from outside and are cleared
 * in onCleared.
 */
package oms.mmc.liba_home.order

import android.content.Context
import android.text.TextUtils
import com.linghit.pay.OnDataCallBack
import com.linghit.pay.model.PayOrderModel
import com.linghit.pay.model.ResultModel
import com.lzy.okgo.request.GetRequest
import com.mmc.linghit.login.core.LoginMsgHandler
import app.util.getDeviceId
import oms.mmc.liba_base.viewmodel.BaseRvViewModel
import pay.api.OrderApi
import pay.api.ResultPayOrderCallback

class OrderListViewModel : BaseRvViewModel() {

    /**
     * Requests are only sent while this is non-null.
     */
    var context: Context? = null

    var listCallback: ((List<PayOrderModel>, Boolean) -> Unit)? = null
    var failureCallback: (() -> Unit)? = null
    var noMoreDataCallback: (() -> Unit)? = null

    /**
     * Both counters are one-based, and totalPages is overwritten by each successful response.
     */
    var totalPages = 1
    var currentPage = 1
    val pageSize = 20

    /**
     * Drops the context and callbacks so the view model stops referencing them once cleared.
     */
    override fun onCleared() {
        context = null
        listCallback = null
        failureCallback = null
        noMoreDataCallback = null
        super.onCleared()
    }

    /**
     * For example, with totalPages 3 and currentPage 3, the page becomes 4, noMoreDataCallback
     * fires and no request is sent.
     */
    override fun loadData() {
        currentPage++
        if (currentPage > totalPages) {
            noMoreDataCallback?.invoke()
            return
        }
        loadOrders(true)
    }

    override fun refreshData() {
        currentPage = 1
        loadOrders(false)
    }

    /**
     * hasMore is true for next-page loads from loadData and false for refreshes. It chooses
     * between append and replace, and decides which callback handles an empty result.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadOrders(
        hasMore: Boolean
    ) {
        context?.let {
            val deviceId = getDeviceId(it)
            val loginMsgHandler = LoginMsgHandler.getMsgHandler()
            val userId = loginMsgHandler.userId

            val statuses = arrayOf("paid")

            val dataCallBack = object : OnDataCallBack<Any> {
                override fun onCallBack(data: Any?) {
                    val resultModel = data as ResultModel<PayOrderModel>?
                    if (resultModel == null) {
                        if (hasMore) {
                            // Rolls back the increment made by loadData so a retry asks for the
                            // same page, for example moving from 3 back to 2.
                            currentPage--
                        }
                        failureCallback?.invoke()
                        return
                    }

                    totalPages = resultModel.meta.page.totalPage
                    val orders = resultModel.list
                    // Falls back to the empty callbacks when the list is missing or no callback handled it
                    orders?.let { list ->
                        if (list.isNotEmpty()) {
                            listCallback?.invoke(list, hasMore)
                        } else if (hasMore) {
                            // An empty next page means paging is done, while an empty refresh is
                            // reported as a failure.
                            noMoreDataCallback?.invoke()
                        } else {
                            failureCallback?.invoke()
                        }
                    } ?: run {
                        if (hasMore) {
                            noMoreDataCallback?.invoke()
                        } else {
                            failureCallback?.invoke()
                        }
                    }
                }
            }

            val request = GetRequest<ResultModel<PayOrderModel>>(OrderApi.apiUrl("/order_app/orders"))
            request.tag(OrderListViewModel::class.java.simpleName)
            // The request's HTTP method name goes into the HMAC headers together with the host and
            // path.
            val method = request.method.toString()
            request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), method, "/order_app/orders"))
            request.headers(OrderApi.buildAppHeaders(it))
            if (!TextUtils.isEmpty(deviceId)) {
                request.params("device_sn", deviceId)
            }
            if (!TextUtils.isEmpty(userId)) {
                request.params("user_id", userId)
            }
            val module = "tools"
            if (!TextUtils.isEmpty(module)) {
                request.params("module", module)
            }
            // Joins the statuses with commas and then drops the trailing comma, so ["paid"]
            // becomes "paid".
            val builder = StringBuilder()
            for (status in statuses) {
                builder.append(status)
                builder.append(",")
            }
            builder.deleteCharAt(builder.length - 1)
            request.params("status", builder.toString())
            request.params("page", currentPage)
            request.params("per_page", pageSize)
            request.execute(ResultPayOrderCallback(it, dataCallBack, request))
        }
    }

}
