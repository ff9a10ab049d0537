/*
 * Uses the same paging fields as NameListResponseDataBean, but its list holds
 * NamePopularItemInfoBean entries.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NamePopularResponseDataBean(
        var title: String,
        var count: Int,
        var page: Int,
        var pageCount: Int,
        var list: List<NamePopularItemInfoBean>
) : Serializable
