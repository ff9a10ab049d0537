/*
 * A serializable chart bar with a label, an integer progress and percent text.
 */
package oms.mmc.liba_name.bean

data class BarChartBean(
    var label: String,
    var progress: Int,
    var percent: String
):java.io.Serializable
