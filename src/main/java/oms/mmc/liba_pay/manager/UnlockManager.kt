/*
 * Process-wide singleton of unlock flags, set by BasePayActivity after a successful payment and
 * read through the isProduct*OrAll checks. Each of those checks also returns true when allUnlocked
 * is true, so allUnlocked overrides every per-product flag.
 */
package oms.mmc.liba_pay.manager

class UnlockManager {

    /**
     * These flags are held only in this object's memory.
     */
    var allUnlocked: Boolean = false
    var unlockedProduct2: Boolean = false
    var unlockedProduct3: Boolean = false
    var unlockedProduct4: Boolean = false
    var unlockedProduct5: Boolean = false
    var unlockedProduct6: Boolean = false
    var unlockedProduct7: Boolean = false

    fun isProduct3OrAll(): Boolean {
        return unlockedProduct3 || allUnlocked
    }

    fun isProduct4OrAll(): Boolean {
        return unlockedProduct4 || allUnlocked
    }

    fun isProduct7OrAll(): Boolean {
        return unlockedProduct7 || allUnlocked
    }

    fun isProduct5OrAll(): Boolean {
        return unlockedProduct5 || allUnlocked
    }

    companion object {
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UnlockManager()
        }

        @JvmStatic
        fun getInstance(): UnlockManager = instance
    }
}
