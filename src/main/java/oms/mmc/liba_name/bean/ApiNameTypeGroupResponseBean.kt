/*
 * A serializable response whose data is a plain list of strings.
 */
package oms.mmc.liba_name.bean

data class ApiNameTypeGroupResponseBean(
    var msg: String,
    var code: Int,
    var data: List<String>
):java.io.Serializable
