package oms.mmc.liba_name.function.analysis.viewmodel

import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.common.CommonEnum.SortType

/**
 * Same as YinDiaoMatchClick: best-rhythm event, then the YIN_LV-sorted list or the unlock
 * prompt.
 */
internal class ShengMuMatchClick(private val viewModel: NameAnalysisViewModel, private val familyName: String) : Function0<Unit> {
    override operator fun invoke() {
        //统计-最佳音律
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_zuijiayinlv")

        NameAnalysisViewModel.openNameListWithSort(viewModel, familyName, SortType.YIN_LV.type)
    }
}
