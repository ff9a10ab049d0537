/*
 * Holds one character's pinyin, stroke and meaning fields, plus a callback that takes a String.
 * The callback field is transient, so Java serialization skips it. Two getters put these fields
 * into formatted resource strings.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable
import app.util.getResString
import oms.mmc.liba_name.R

data class HanZiJieXiBean(
    var character: String,
    var pinYin: String,
    var buShou: String,
    var biHua: Int,
    var shuXing: String,
    var jieShi: String,
    var isLastName: Boolean,

    @Transient
    var containNameClick: (String) -> Unit
): Serializable {
    fun getLastNameRecommend(): String {

        return String.format(getResString(this, R.string.name_last_name_recommend_format), character)
    }

    fun getZiYi(): String {
        // Passes pinYin, buShou, biHua as text and shuXing in that order to the format.
        return String.format(getResString(this, R.string.name_ziyi_format), pinYin, buShou, biHua.toString(), shuXing)
    }
}
