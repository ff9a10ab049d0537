/*
 * Unlock action of the same-name card: it logs an analytics event, then calls renameCallback,
 * which does nothing while unset or after onCleared.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication

internal class ChongMingUnlockClick(private val viewModel: NameAnalysisViewModel) : Function0<Unit>{
    override operator fun invoke() {
        //统计-重名
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_chongming");

        viewModel.renameCallback?.invoke()
    }
}
