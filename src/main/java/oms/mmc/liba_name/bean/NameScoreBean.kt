/*
 * Holds a title and its dec text as one score entry, used by both the name list items and the
 * popular items.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameScoreBean(
        var title: String,
        var dec: String
) : Serializable
