package oms.mmc.liba_name.bean

import java.io.Serializable

/**
 *诗词典故
 */
data class ShiCiContentListBean(
    var title: String,
    var dec: ShiCiJieXiBean,
    @Transient
    var verseListClick: () -> Unit
) : Serializable
