package oms.mmc.liba_name.common

import app.name.pinyin.PinyinTables

/**
 * The multi-select condition dialogs: the dialog title and the options offered.
 */
enum class NameSelectCaseEnum(val title: String, val dataList: List<String>) {
    PIAN_PANG("选择偏旁", PinyinTables.CHARACTERS.toList()),
    ZI_XING("选择字形结构", PinyinTables.SHAPES.toList()),
    SHENG_MU("选择声母", PinyinTables.INITIALS.toList()),
    YUN_MU("选择韵母", PinyinTables.FINALS.toList())
}
