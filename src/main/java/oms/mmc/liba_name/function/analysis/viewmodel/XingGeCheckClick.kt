/*
 * Check action of the personality card: it logs the personality event, then calls
 * characterCallback, which does nothing while unset.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication

internal class XingGeCheckClick(private val viewModel: NameAnalysisViewModel) : Function0<Unit> {
    override operator fun invoke() {
        //统计-性格
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_xingge");

        viewModel.characterCallback?.invoke()
    }
}
