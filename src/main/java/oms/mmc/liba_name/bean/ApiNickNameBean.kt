package oms.mmc.liba_name.bean

import java.io.Serializable

/**
 * Reply of GET /qmjm/app/nickname: the suggested nicknames with their meanings.
 */
data class ApiNickNameBean(
    var data: MutableList<DataBean>
) : Serializable {

    data class DataBean(
        var name: String,
        var meaning: String
    ) : Serializable
}
