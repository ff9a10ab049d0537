/*
 * Serializable pair of a NameScoreBean list and zongHeScore, held as a String.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameAnalysisScoreBean(var scores: List<NameScoreBean>, var zongHeScore: String) : Serializable
