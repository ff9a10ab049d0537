/*
 * A serializable response holding a code, a message and name-analysis data.
 */
package oms.mmc.liba_name.bean

data class ApiNameAnalysisResponseBean(
    var code: Int,
    var msg: String,
    var data: NameAnalysisDataBean
):java.io.Serializable
