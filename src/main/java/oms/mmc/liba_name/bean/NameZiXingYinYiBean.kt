/*
 * Groups a title with six content beans into one serializable record; only shiCiDianGuContent may
 * be null.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameZiXingYinYiBean(
    var title: String,
    var yuYi: NameCommonTitleListDecAnalysisBean,
    var paiMing: NameScoreBean,
    var hanZiJieShiContent: HanZiJieXiContentListBean,
    var shiCiDianGuContent: ShiCiContentListBean?,
    var yinLvContent: YinLvContentBean,
    var ziXingJieGouContent: ZiXingJieGouContentBean
) : Serializable
