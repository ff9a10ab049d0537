package app.cache

import i.i.a.d.d
import i.i.a.i.a_2
import oms.mmc.liba_name.bean.ApiNamePopularResponseBean
import oms.mmc.liba_name.bean.NamePopularResponseDataBean

class NamePopularCallback(private val failureCallback: ((Boolean) -> Unit)?,private val successCallback: ((NamePopularResponseDataBean)->Unit)?) : d<ApiNamePopularResponseBean>() {

        /**
         * A null or empty list counts as failure with false, so successCallback only receives data
         * holding at least one entry.
         */
        override fun onSuccess(response: a_2<ApiNamePopularResponseBean>?) {
     response?.a?.data?.let {
         if (null == it.list || it.list.isEmpty()) {
             failureCallback?.invoke(false)
         } else {
             successCallback?.invoke(it)
         }
     } ?: failureCallback?.invoke(false)
    }

        override fun onCacheSuccess(response: a_2<ApiNamePopularResponseBean>?) {
            onSuccess(response)
        }

    /**
     * true marks a request error, unlike false for a missing or empty reply.
     */
    override fun onError(response: a_2<ApiNamePopularResponseBean>?) {
        super.onError(response)
        failureCallback?.invoke(true)
    }
}
