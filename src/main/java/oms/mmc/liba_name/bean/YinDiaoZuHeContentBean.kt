/*
 * Pairs a title with a YinDiaoDecBean tone description for one display section.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class YinDiaoZuHeContentBean constructor(
    /**
     * 标题
     */
    var title: String,

    /**
     * 描述
     */
    var dec: YinDiaoDecBean
) : Serializable
