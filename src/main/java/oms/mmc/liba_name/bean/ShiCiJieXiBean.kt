/*
 * Marks the given name characters in red inside each quoted verse and stores the result on each
 * poem bean.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class ShiCiJieXiBean(var name: List<String>, var shiCiDianGuList: List<ShiCiDianGuBean>) : Serializable {

    fun formatText() {
        if (shiCiDianGuList.isNullOrEmpty()) return
        shiCiDianGuList.forEach {bean ->
            var format = bean.verse
            name.forEach {
                // With name ["安"], the verse "平安" becomes "平<font color='#CF403B'>安</font>".
                format = format.replace(it,"<font color='#CF403B'>$it</font>")
            }
            // Starts from verse, not formatText, so repeated calls give the same result.
            bean.formatText = format
        }
    }
}
