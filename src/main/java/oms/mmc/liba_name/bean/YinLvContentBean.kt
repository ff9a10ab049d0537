/*
 * Pairs a title with a YinLvJieXiBean description for one display section.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class YinLvContentBean constructor(
    /**
     * 标题
     */
    var title: String,

    /**
     * 描述
     */
    var dec: YinLvJieXiBean
) : Serializable
