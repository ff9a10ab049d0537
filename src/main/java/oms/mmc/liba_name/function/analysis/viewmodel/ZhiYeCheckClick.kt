/*
 * Check action of the career card: it logs the career event, then calls characterCallback, which
 * does nothing while unset.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication

internal class ZhiYeCheckClick(private val viewModel: NameAnalysisViewModel) : Function0<Unit> {
    override operator fun invoke() {
        //统计-职业
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_zhiye");

        viewModel.characterCallback?.invoke()
    }
}
