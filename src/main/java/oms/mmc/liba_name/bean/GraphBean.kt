/*
 * Holds one chart's data as parallel lists: labels, values, percent and desc, which share the same
 * index. Gson reads the labels field from either "labels" or "typeList". The getters turn these
 * lists into bar entries, joined text, province pairs or a pie sweep angle. A getter returns an
 * empty or zero result when the lists it needs are null.
 */
package oms.mmc.liba_name.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GraphBean(
    var title: String,
    @SerializedName(value = "labels", alternate = ["typeList"])
    var labels: List<String>?,
    var values: List<Int>?,
    var percent: List<String>?,
    var desc: List<String>?,
    var remark: String?
): Serializable {

    /**
     * Drops the last character and parses the rest as an Int, so "35%" gives 35. Any entry that is
     * not a whole number followed by one character makes toInt throw.
     */
    private fun getProgress(position: Int): Int {
        if (percent == null) return 0
        percent?.let {
            if (position > it.size -1) {
                return 0
            }
            val pa = it[position]
            // 去掉末尾的百分号
            val progress = pa.substring(0, pa.length -1)
            return progress.toInt()
        }
        return 0
    }

    /**
     * Returns null when either list is null or too short for position. Otherwise it pairs the
     * label with the parsed progress and the raw percent text.
     */
    fun getBarChartBean(position: Int): BarChartBean? {
        if (labels == null || percent == null) return null
        labels?.let { labels2 ->
            percent?.let { percent2 ->
                if (position > labels2.size -1 || position > percent2.size - 1) return null
                val title = labels2[position]
                val progress = getProgress(position)
                val rate = percent2[position]
                return BarChartBean(title, progress, rate)
            }
        }
        return null
    }

    /**
     * Joins the desc entries with a blank line between them, so ["a","b"] gives "a\n\nb". An empty
     * list gives "".
     */
    fun getDecString(): String? {
        if (desc == null) return null
        desc?.let { decs ->
            var s = ""
            decs.indices.forEach { index ->
                s = "$s${decs[index]}"
                if (index != decs.size - 1) {

                    s = "$s\n\n"
                }
            }
            return s
        }
        return null
    }

    /**
     * Needs both values and percent. It joins the percent entries with <br>, then adds values[0]
     * followed by 人 in a red font tag. For example, ["x","y"] and [5] give "x<br>y<font
     * color='#CF403B'>5人</font>".
     */
    fun getLocateMostDec(): String {
        if (values == null) return ""
        values?.let { values2 ->
            percent?.let { percent2 ->
                var str = ""
                percent2.indices.forEach { index ->
                    str = "$str${percent2[index]}"
                    if (index != percent2.size - 1) {
                        str = "$str<br>"
                    }
                }
                str = "$str<font color='#CF403B'>"
                str = "$str${values2[0]}人</font>"
                return str
            }
        }
        return ""
    }

    /**
     * Pairs labels and values by index. values must be at least as long as labels, or the lookup
     * at 117 throws.
     */
    fun getProvinceData(): List<NamePopularProvinceBean> {
        if (labels == null || values == null) {
            return emptyList()
        }

        val provinceData = arrayListOf<NamePopularProvinceBean>()

        labels?.let { labels2 ->
            values?.let { values2 ->
                labels2.indices.forEach { index ->
                    val name = labels2[index]
                    val value = values2[index]

                    provinceData.add(NamePopularProvinceBean(name, value))
                }
            }
        }

        return provinceData
    }

    /**
     * Only exactly two values give an angle: the first value's share of their total, times 360.
     * For example, [1,3] gives 1/4*360 = 90.
     */
    fun getSweep(): Float {
        if (values == null) return 0F
        values?.let { vs ->
            if (vs.size == 2) {
                val sweep = vs[0].toFloat()
                val residue = vs[0] + vs[1]
                return sweep / residue * 360F
            }
        }
        return 0F
    }
}
