package oms.mmc.liba_pay.manager

import oms.mmc.liba_pay.common.FreeFuncType

class ToolsCountManager {
    private val mCountMap = hashMapOf<String, Int>()

    fun getCount(typeKey: String): Int {
        return mCountMap[typeKey] ?: 0
    }

    fun decreaseCount(freeFuncType: FreeFuncType) {
        var count = mCountMap[freeFuncType.paramsForApi] ?: 0
        if (count > 0) count--
        mCountMap[freeFuncType.paramsForApi] = count
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ToolsCountManager()
        }
    }
}
