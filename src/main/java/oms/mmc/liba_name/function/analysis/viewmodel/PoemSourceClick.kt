/*
 * Click action for a poem's source link: it logs an analytics event and then passes that poem's
 * bean to poemDictionaryCallback, which does nothing while unset.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.bean.ShiCiDianGuBean

internal class PoemSourceClick(private val shiCiDianGuBean: oms.mmc.liba_name.bean.ShiCiDianGuBean, private val viewModel: NameAnalysisViewModel) : Function0<Unit> {
    override operator fun invoke() {
        //统计-更多诗词源文
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_name_jiexiye_shiciyuanwen")

        viewModel.poemDictionaryCallback?.invoke(shiCiDianGuBean)
    }
}
