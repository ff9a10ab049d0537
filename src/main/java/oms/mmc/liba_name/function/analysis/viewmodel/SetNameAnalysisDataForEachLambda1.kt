/*
 * Name-recommendation action for a character card. It builds list params for the surname with the
 * tapped character as han_zi, and marks fromAnalysisRecommend when product 5 is not bought. The
 * params go to paramsCallback before the event is logged.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import com.umeng.analytics.MobclickAgent
import kotlin.jvm.internal.Ref
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.bean.NameAnalysisDataBean
import oms.mmc.liba_pay.manager.UnlockManager

internal class SetNameAnalysisDataForEachLambda1(private val viewModel: NameAnalysisViewModel, val nameAnalysisDataBean: NameAnalysisDataBean, val currentIndex: Ref.IntRef, val list: MutableList<Any>, val familyName: String) : Function1<String, Unit> {
    override operator fun invoke(string: String) {
        val params = viewModel.createParams(familyName)
        params.han_zi = string
        params.fromAnalysisRecommend = !UnlockManager.getInstance().isProduct5OrAll()
        viewModel.paramsCallback?.invoke(params)
        //友盟
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_mingzituijian");
    }
}
