/*
 * Pairs a title with one syllable description for Java serialization.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class SyllableZuHeContentBean(
        var title: String,
        var dec: SyllableDecBean
) : Serializable
