/*
 * Serializable holder bundling a title, a NameWordBean list, gender and birthday strings, and six
 * nested beans; Java serialization needs each nested type Serializable too.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameAnalysisDataBean(
        var title: String,
        var wordList: List<NameWordBean>,
        var gender: String,
        var birthday: String,
        var xingMingDeFen: NameAnalysisScoreBean,
        var ziXingYinYi: NameZiXingYinYiBean,
        var chongMingAnalysis: ChongMingAnalysisBean,
        var xingGeSuZao: XingGeAnalysisBean,
        var renJiJiaoWang: XingGeAnalysisBean,
        var zhiYeAnalysis: XingGeAnalysisBean
) : Serializable
