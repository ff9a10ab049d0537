/*
 * Hands the response's data object to the success lambda. It calls failure with false when the
 * body or data is missing, and with true after the base onError on a network error.
 */
package app.cache

import com.lzy.okgo.model.Response
import pay.api.JsonCallback
import oms.mmc.liba_name.bean.ApiToolsCountBean

class ToolsCountCallback(private val successCallback: ((ApiToolsCountBean.DataBean)->Unit)?,private val failureCallback: ((Boolean) -> Unit)?) : JsonCallback<ApiToolsCountBean>() {
    override fun onSuccess(response: Response<ApiToolsCountBean>?) {
        response?.body?.data?.let{
            successCallback?.invoke(it)
        } ?: failureCallback?.invoke(false)
    }

    override fun onError(response: Response<ApiToolsCountBean>?) {
        super.onError(response)
        failureCallback?.invoke(true)
    }
}
