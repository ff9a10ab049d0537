/*
 * Holds one poem quotation with its source details and a click callback; the callback is kept out
 * of Java serialization. It also builds a one-line source description from a string resource.
 */
package oms.mmc.liba_name.bean

import app.util.getResString
import oms.mmc.liba_name.R
import java.io.Serializable

data class ShiCiDianGuBean(
        // 诗名
        var shiName: String,
        // 作者
        var author: String,
        // 朝代
        var dynasty: String,
        // 类型
        var type: String,
        // 诗词名句子
        var verse: String,
        // 原文
        var text: String,
        // 格式化后的字符串
        var formatText: String,
        @Transient var originTextClick: () -> Unit
) : Serializable {
    /**
     * Recomputed on each read: the resource format's placeholders are filled in order with poem
     * name, dynasty, then author.
     */
    val poetryInfo: String
        get() = String.format(getResString(this, R.string.name_poetry_info_format), shiName, dynasty, author)
}
