package app.cache

import i.i.a.d.d
import i.i.a.i.a_2
import oms.mmc.liba_name.bean.ApiToolsCountBean

class ToolsCountCallback(private val successCallback: ((ApiToolsCountBean.DataBean)->Unit)?,private val failureCallback: ((Boolean) -> Unit)?) : d<ApiToolsCountBean>() {
    /**
     * false means the reply carried no data; onError below passes true for a failed request.
     */
    override fun onSuccess(response: a_2<ApiToolsCountBean>?) {
        response?.a?.data?.let{
            successCallback?.invoke(it)
        } ?: failureCallback?.invoke(false)
    }

    override fun onError(response: a_2<ApiToolsCountBean>?) {
        super.onError(response)
        failureCallback?.invoke(true)
    }
}
