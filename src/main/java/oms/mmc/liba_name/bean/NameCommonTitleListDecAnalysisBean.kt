/*
 * Serializable title with description lines, a match string and a click callback excluded from
 * serialization; decString joins the lines.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameCommonTitleListDecAnalysisBean(
        var title: String,
        var dec: List<String>,
        var match: String,
        @Transient
        var matchClick: () -> Unit
) : Serializable {

    val decString: String
        get() {
            var d = ""
            for (s in dec.indices) {
                d += dec[s]
                // Separator only between items: ["a","b"] gives "a\nb", and an empty list gives
                // "".
                if (s < dec.size - 1) {
                    d += "\n"
                }
            }
            return d
        }
}
