/*
 * Passes the group list from a group request to an optional lambda, sending cached replies through
 * the same path as network ones. A reply without data reaches neither lambda's list path, while
 * onComplete still runs when the request finishes.
 */
package app.cache

import com.lzy.okgo.model.Response
import pay.api.JsonCallback
import oms.mmc.liba_name.bean.ApiNameTypeGroupResponseBean

internal class TypeGroupCallback(
    private val callback: ((List<String>) -> Unit)?,
    private val onComplete: () -> Unit
) :
    JsonCallback<ApiNameTypeGroupResponseBean>() {
    override fun onCacheSuccess(response: Response<ApiNameTypeGroupResponseBean>?) {
        onSuccess(response)
    }

    override fun onSuccess(response: Response<ApiNameTypeGroupResponseBean>?) {
        response?.body?.data?.let { list -> callback?.invoke(list) }
    }

    /**
     * Runs once the request ends, whether it succeeded or failed.
     */
    override fun onFinish() {
        onComplete()
    }
}
