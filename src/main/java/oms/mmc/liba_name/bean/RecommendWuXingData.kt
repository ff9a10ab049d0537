/*
 * Serializable wrapper around one mutable list of wuxing strings.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class RecommendWuXingData(val wuXingList: MutableList<String>) : Serializable
