package app.cache

import i.i.a.d.d
import i.i.a.i.a_2
import oms.mmc.liba_name.bean.ApiNickNameBean

class NickNameCallback(private val successCallback: ((MutableList<ApiNickNameBean.NickNameBean>)->Unit)?,private val failureCallback: ((Boolean) -> Unit)?) : d<ApiNickNameBean>() {
    /**
     * Null data reports failure with false, while onError passes true, so callers can tell an
     * empty reply from a failed request.
     */
    override fun onSuccess(response: a_2<ApiNickNameBean>?) {
        val data = response?.a?.data
        data?.let {
            successCallback?.invoke(it)
        } ?: failureCallback?.invoke(false)
    }
    /**
     * Cached replies follow exactly the same success or failure path.
     */
    override fun onCacheSuccess(response: a_2<ApiNickNameBean>?) {
        onSuccess(response)
    }

    override fun onError(response: a_2<ApiNickNameBean>?) {
        super.onError(response)
        failureCallback?.invoke(true)
    }
}
