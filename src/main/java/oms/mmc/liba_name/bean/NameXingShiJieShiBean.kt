/*
 * Serializable pair of a NameScoreBean and a HanZiJieXiBean.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameXingShiJieShiBean(var paiMing: NameScoreBean, var hanZiJieShi: HanZiJieXiBean) :
    Serializable {
    /**
     * Read from paiMing.dec on every access, not stored.
     */
    val paiMingString: String
        get() {
            return paiMing.dec
        }
}
