/*
 * A serializable response whose status field is ret, holding popular-name data.
 */
package oms.mmc.liba_name.bean

data class ApiNamePopularResponseBean(
    var ret: Int,
    var msg: String,
    var data: NamePopularResponseDataBean
):java.io.Serializable
