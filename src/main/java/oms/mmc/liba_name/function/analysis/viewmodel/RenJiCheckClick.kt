/*
 * Check action of the social card: it logs the social event, then calls characterCallback, the
 * same callback the personality and career cards use.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication

internal class RenJiCheckClick(private val viewModel: NameAnalysisViewModel) : Function0<Unit> {
    override operator fun invoke() {
        //统计-人际
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_renji");

        viewModel.characterCallback?.invoke()
    }
}
