/*
 * Holds per-character shape data in parallel lists, with the entries at one index describing the
 * same character, plus several analysis sections. Index-based helpers turn one character's entries
 * into a drawable id or display text.
 */
package oms.mmc.liba_name.bean

import app.name.pinyin.PinyinTables
import app.util.getResString
import oms.mmc.liba_name.R
import java.io.Serializable

data class ZiXingDecBean(
        /**
         * 每个字
         */
        var character: List<String>,
        /**
         * 结构
         */
        var jiegou: List<String>,
        /**
         * 笔画
         */
        var biHua: List<String>,
        /**
         * 字形描述
         */
        var ziXingContent: NameCommonTitleStringDecAnalysisBean,

        /**
         * 笔画数目解析
         */
        var biHuaContent: NameCommonTitleStringDecAnalysisBean,
        /**
         * 建议
         */
        var jianYiContent: NameCommonTitleListDecAnalysisBean,


        /**
         * 总解析
         */
        var analyzeContent: NameCommonTitleStringDecAnalysisBean
)
    : Serializable {

    /**
     * Any index past the end of jiegou gets the drawable that PinyinTables returns for an empty
     * structure name.
     */
    fun getShapeBg(position: Int): Int {
        if (position > (jiegou.size - 1)) {
            return PinyinTables.getShapeDrawable("")

        }
        return PinyinTables.getShapeDrawable(jiegou[position])
    }

    /**
     * Returns "" unless the index is within both jiegou and biHua. Otherwise it fills the
     * name_structure_and_bihua format with that character's structure and stroke count.
     */
    fun getStructureAndBiHua(position: Int): String {
        if (position > (jiegou.size - 1) || position > (biHua.size - 1)) {
            return ""
        }
        return String.format(getResString(this, R.string.name_structure_and_bihua), jiegou[position], biHua[position])
    }
}
