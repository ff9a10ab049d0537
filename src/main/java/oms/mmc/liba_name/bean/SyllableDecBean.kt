/*
 * Describes a character's sound as syllable part rows, pronunciations, analysis and advice, with
 * one part to highlight. Gson fills syllable from either the "shengMu" or the "yunMu" key.
 */
package oms.mmc.liba_name.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 字的音韵
 * */
data class SyllableDecBean(
        @SerializedName(value = "shengMu", alternate = ["yunMu"])
        var syllable: List<List<String>>,
        var faYin: List<String>,
        var analyzeContent: NameCommonTitleListDecAnalysisBean,
        var jianYiContent: NameCommonTitleListDecAnalysisBean,
        var syllableType: Int
) : Serializable {
    /**
     * Joins the parts of one row and wraps the part at position syllableType in a red font tag.
     * For example, row ["zh","ang"] with syllableType 1 gives zh<font…>ang</font>.
     */
    fun getSyllableString(index: Int): String {

        // With no rows the result is empty, but a non-empty list with an out-of-range index
        // throws.
        if (syllable.isNullOrEmpty()) {
            return ""
        }
        var desc = ""
        syllable[index].forEachIndexed { innerIndex, s ->
            if (innerIndex == syllableType) {
                desc += "<font color='#CF403B'>${s}</font>"
            } else {
                desc += s
            }
        }
        return desc
    }
}
