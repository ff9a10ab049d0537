/*
 * Holds one personality-analysis section: a title, GraphBean content, an unlock flag and two click
 * callbacks, which @Transient keeps out of Java serialization.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

/**
 * 性格内容
 */
data class XingGeAnalysisBean(
    /**
     * 标题
     */
    var title: String,

    /**
     * 详情内容
     */
    var content: List<GraphBean>,

    /**
     * 是否解锁
     */
    var unlock: Boolean,

    /**
     * 解锁按钮的点击事件
     */
    @Transient
    var unlockClick: () -> Unit,

    @Transient
    var checkClick: () -> Unit,

    var other: String
) : Serializable {

    // 只比较解锁状态
    override fun equals(other: Any?): Boolean {
        // Equality ignores every field except unlock, so two sections with different titles still
        // compare equal when both are unlocked.
        return other is XingGeAnalysisBean &&
                unlock == other.unlock
    }

    /**
     * Hashes unlock alone, matching equals.
     */
    override fun hashCode(): Int {
        return unlock.hashCode()
    }
}
