package oms.mmc.liba_name.bean

import java.io.Serializable

/**
 * Reply of POST /qmjm/app/select/count: the free uses left per tool.
 */
data class ApiToolsCountBean(
    var data: DataBean
) : Serializable {

    data class DataBean(
        var name_analysis: Int,
        var repetition: Int
    ) : Serializable
}
