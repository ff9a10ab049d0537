package app.cache

import i.i.a.d.d
import i.i.a.i.a_2
import oms.mmc.liba_name.bean.ApiRecommendWuXingResponseBean
import oms.mmc.liba_name.bean.RecommendWuXingData

class RecommendWuXingCallback(private val emptyCallback:(() -> Unit)?,private val successCallback: ((MutableCollection<RecommendWuXingData.WuXingListBean>)->Unit)?) : d<ApiRecommendWuXingResponseBean>() {

    /**
     * A null response or null data invokes neither callback; only a null or empty list reaches
     * emptyCallback.
     */
    override fun onSuccess(response: a_2<ApiRecommendWuXingResponseBean>?) {
        response?.a?.data?.let { data ->
            if (data.wuXingList.isNullOrEmpty()) {
                emptyCallback?.invoke()
            } else {
                successCallback?.invoke(data.wuXingList)
            }
        }
    }
}
