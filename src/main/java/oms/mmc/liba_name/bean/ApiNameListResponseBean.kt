/*
 * A serializable response whose status field is ret, holding name-list data.
 */
package oms.mmc.liba_name.bean

data class ApiNameListResponseBean(
    var ret: Int,
    var msg: String,
    var data: NameListResponseDataBean
):java.io.Serializable
