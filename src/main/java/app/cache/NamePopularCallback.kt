/*
 * Routes responses to the popular-names request into two optional lambdas. Data with a non-empty
 * list goes to the success lambda. Missing data or a null or empty list calls failure with false,
 * and a network error calls it with true.
 */
package app.cache

import com.lzy.okgo.model.Response
import pay.api.JsonCallback
import oms.mmc.liba_name.bean.ApiNamePopularResponseBean
import oms.mmc.liba_name.bean.NamePopularResponseDataBean

class NamePopularCallback(private val failureCallback: ((Boolean) -> Unit)?,private val successCallback: ((NamePopularResponseDataBean)->Unit)?) : JsonCallback<ApiNamePopularResponseBean>() {

        override fun onSuccess(response: Response<ApiNamePopularResponseBean>?) {
     response?.body?.data?.let {
         if (null == it.list || it.list.isEmpty()) {
             failureCallback?.invoke(false)
         } else {
             successCallback?.invoke(it)
         }
     } ?: failureCallback?.invoke(false)
    }

        override fun onCacheSuccess(response: Response<ApiNamePopularResponseBean>?) {
            // Cached responses take exactly the same path as fresh ones.
            onSuccess(response)
        }

    override fun onError(response: Response<ApiNamePopularResponseBean>?) {
        super.onError(response)
        failureCallback?.invoke(true)
    }
}
