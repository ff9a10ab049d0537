/*
 * Holds one name result: a list of NameWordBean words, an integer type and four NameScoreBean text
 * entries, all Java-serializable.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameListItemInfoBean(
        var wordList: List<NameWordBean>,
        var type: Int,
        var scoreContent: NameScoreBean,
        var yinLvScoreContent: NameScoreBean,
        var jieGouScoreContent: NameScoreBean,
        var wuXingScoreContent: NameScoreBean
) : Serializable
