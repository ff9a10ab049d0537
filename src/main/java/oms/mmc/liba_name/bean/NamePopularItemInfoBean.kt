/*
 * Holds one popular name: pingYin strings, one NameScoreBean and a zi list that may be null; every
 * field is read-only.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NamePopularItemInfoBean(val pingYin: List<String>, val scoreContent: NameScoreBean, val zi: List<String>?) : Serializable
