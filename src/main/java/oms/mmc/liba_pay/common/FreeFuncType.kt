/*
 * Free function kinds, each with an int code and an API key string.
 */
package oms.mmc.liba_pay.common

enum class FreeFuncType(var type: Int, var paramsForApi: String) {
    FUNC_REPEAT(0, "repetition"),
    FUNC_NAME_ANALYSIS(1, "name_analysis")
}
