/*
 * Process-wide singleton holding remaining counts, keyed by a FreeFuncType's paramsForApi string,
 * where a missing key reads as zero.
 */
package oms.mmc.liba_pay.manager

import oms.mmc.liba_pay.common.FreeFuncType

class ToolsCountManager {
    private val mCountMap = hashMapOf<String, Int>()
    val countMap: HashMap<String, Int> get() = mCountMap

    fun getCount(typeKey: String): Int {
        return mCountMap[typeKey] ?: 0
    }

    fun decreaseCount(freeFuncType: FreeFuncType) {
        var count = mCountMap[freeFuncType.paramsForApi] ?: 0
        // Counts stop at zero, and the key is written back even when it was absent.
        if (count > 0) count--
        mCountMap[freeFuncType.paramsForApi] = count
    }

    companion object {
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ToolsCountManager()
        }

        @JvmStatic
        fun getInstance(): ToolsCountManager = instance
    }
}
