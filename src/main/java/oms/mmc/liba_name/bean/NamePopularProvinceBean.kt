/*
 * Pairs a province name with a name count; the class body is empty.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NamePopularProvinceBean(var provinceName: String, var nameCount: Int) : Serializable {
}
