/*
 * Holds a titled list of GraphBean charts with an unlock flag and a click callback. Equality and
 * hashing look only at unlock.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class ChongMingAnalysisBean(
    var title: String,
    var graphList: List<GraphBean>,
    var unlock: Boolean,
    @Transient
    var unlockClick: () -> Unit,
    var showMargin: Boolean = true
) : Serializable {
    /**
     * Two beans are equal whenever their unlock flags match, even if their titles or graphs
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ChongMingAnalysisBean) {
            return false
        }
        // 直接比较unlock
        return unlock == other.unlock
    }

    override fun hashCode(): Int {
        return unlock.hashCode()
    }

}
