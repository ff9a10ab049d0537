/*
 * Holds the sound analysis of a name: one pinyin syllable per list entry, analysis sections for
 * tones, initials, finals and the whole, and a helper that joins the syllables into one string.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

/**
 * 音律解析
 */
data class YinLvJieXiBean(
        // 汉语拼音
        var pinYi: List<String>,
        // 音调组合解析
        var yinDiaoZuHeContent: YinDiaoZuHeContentBean,
        // 声母组合解析
        var shengMuZuHeContent: SyllableZuHeContentBean,
        // 韵母组合解析
        var yunMuZuHeContent: SyllableZuHeContentBean,
        // 总的解析
        var analyzeContent : NameCommonTitleStringDecAnalysisBean

) : Serializable {
    /**
     * Adds two spaces after each syllable and then trims the end, so ["zhang", "san"] gives "zhang
     * san"; an empty list gives "".
     */
    fun getChinesePinYin(): String {
        var strPinYin = ""
        pinYi.forEach {
            strPinYin = strPinYin + it + "  "
        }
        return strPinYin.trim()
    }
}
