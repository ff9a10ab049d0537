/*
 * Groups a title with its list of HanZiJieXiBean entries.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class HanZiJieXiContentListBean(
    var title: String,
    var dec: List<HanZiJieXiBean>
): Serializable
