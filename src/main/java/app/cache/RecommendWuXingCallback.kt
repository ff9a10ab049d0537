/*
 * Passes the recommended element list to the success lambda, or calls the empty lambda when that
 * list is null or empty.
 */
package app.cache

import com.lzy.okgo.model.Response
import pay.api.JsonCallback
import oms.mmc.liba_name.bean.ApiRecommendWuXingResponseBean

class RecommendWuXingCallback(private val emptyCallback:(() -> Unit)?,private val successCallback: ((MutableList<String>)->Unit)?) : JsonCallback<ApiRecommendWuXingResponseBean>() {

    override fun onSuccess(response: Response<ApiRecommendWuXingResponseBean>?) {
        // If the body or data is missing, neither lambda runs.
        response?.body?.data?.let { data ->
            if (data.wuXingList.isNullOrEmpty()) {
                emptyCallback?.invoke()
            } else {
                successCallback?.invoke(data.wuXingList)
            }
        }
    }
}
