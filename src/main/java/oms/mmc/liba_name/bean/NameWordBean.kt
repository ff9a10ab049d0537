/*
 * Serializable record pairing a name with its pinyin and wuxing strings.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameWordBean(var name: String, var pinyin: String, var wuxing: String) :
    Serializable
