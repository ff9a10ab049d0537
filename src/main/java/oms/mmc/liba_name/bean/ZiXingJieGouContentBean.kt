/*
 * Pairs a title string with one character-shape description bean.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class ZiXingJieGouContentBean(
    var title: String,

    var dec: ZiXingDecBean
): Serializable
