/*
 * Forwards the nickname list from a response to the success lambda. It calls the failure lambda
 * with false when the body or data is missing, and with true on a network error.
 */
package app.cache

import com.lzy.okgo.model.Response
import pay.api.JsonCallback
import oms.mmc.liba_name.bean.ApiNickNameBean

class NickNameCallback(private val successCallback: ((MutableList<ApiNickNameBean.DataBean>)->Unit)?,private val failureCallback: ((Boolean) -> Unit)?) : JsonCallback<ApiNickNameBean>() {
    override fun onSuccess(response: Response<ApiNickNameBean>?) {
        val data = response?.body?.data
        data?.let {
            // An empty but present list still counts as success.
            successCallback?.invoke(it)
        } ?: failureCallback?.invoke(false)
    }
    override fun onCacheSuccess(response: Response<ApiNickNameBean>?) {
        onSuccess(response)
    }

    override fun onError(response: Response<ApiNickNameBean>?) {
        super.onError(response)
        failureCallback?.invoke(true)
    }
}
