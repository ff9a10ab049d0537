/*
 * A serializable response with code and msg wrapping RecommendWuXingData.
 */
package oms.mmc.liba_name.bean

data class ApiRecommendWuXingResponseBean(
    var msg: String,
    var code: Int,
    var data: RecommendWuXingData
):java.io.Serializable
