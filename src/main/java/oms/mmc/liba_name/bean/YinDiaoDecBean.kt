/*
 * Bundles per-character tone data with description and suggestion sections, and turns one
 * character's tone level into a drawable through getYinDiaoPicRes.
 */
package oms.mmc.liba_name.bean

import android.graphics.drawable.Drawable
import app.util.getAppDrawable
import oms.mmc.liba_name.R
import java.io.Serializable

/**
 * 描述：音调 的描述 bean
 */
data class YinDiaoDecBean constructor(
    var tone: List<String>,
    var yinDiao: List<String>,

    /**
     * 声调等级
     */
    var level: List<Int>,

    /**
     * 描述数据
     */
    var analyzeContent: NameCommonTitleListDecAnalysisBean,

    /**
     * 建议数据
     */
    var jianYiContent: NameCommonTitleListDecAnalysisBean,
) : Serializable{

    /**
     * 获取第 index 个字的声调图片
     */
    fun getYinDiaoPicRes(index: Int): Drawable? {
        var resId: Drawable? = null
        // An index at or past the end of level returns null instead of throwing.
        if (index >= level.size)
            return null
        // Levels 1 to 4 pick the four tone drawables; any other value, for example 0 or 5, leaves
        // the result null.
        when (level[index]) {
            1 -> resId = getAppDrawable(this, R.drawable.name_temperament_tone1)
            2 -> resId = getAppDrawable(this, R.drawable.name_temperament_tone2)
            3 -> resId = getAppDrawable(this, R.drawable.name_temperament_tone3)
            4 -> resId = getAppDrawable(this, R.drawable.name_temperament_tone4)
            else -> {
            }
        }
        return resId
    }
}
