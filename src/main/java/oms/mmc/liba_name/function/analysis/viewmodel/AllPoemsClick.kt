/*
 * Click action for the poem card's view-all link: it logs an analytics event, then passes the poem
 * list bean to the view model's allPoemsCallback.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.bean.ShiCiContentListBean

internal class AllPoemsClick(private val viewModel: NameAnalysisViewModel, val shiCiContentListBean: ShiCiContentListBean) : Function0<Unit> {
    override operator fun invoke() {
        //统计-查看全部诗词
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_suoyoushici")

        // Does nothing when no screen has set allPoemsCallback, or after onCleared has set it to
        // null.
        viewModel.allPoemsCallback?.invoke(shiCiContentListBean)
    }
}
