/*
 * Structure-suggestion action: it logs the best-structure event, then opens the list sorted by
 * SHAPE, or the unlock prompt when product 5 is not bought.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.common.CommonEnum.SortType

internal class ZiXingJieGouMatchClick(private val viewModel: NameAnalysisViewModel, private val familyName: String) : Function0<Unit> {
    override operator fun invoke() {
        //统计-最佳结构
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_zuijiajiegou")

        NameAnalysisViewModel.openNameListWithSort(viewModel, familyName, SortType.SHAPE.type)
    }
}
