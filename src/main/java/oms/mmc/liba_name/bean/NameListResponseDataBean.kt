/*
 * Holds one page of NameListItemInfoBean results, together with a title, count, page and
 * pageCount.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameListResponseDataBean(
        var title: String,
        var count: Int,
        var page: Int,
        var pageCount: Int,
        var nameList: List<NameListItemInfoBean>
) : Serializable
