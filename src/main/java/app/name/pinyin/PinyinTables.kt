/*
 * Holds fixed lookup tables for describing Chinese characters: pinyin initials, pinyin finals,
 * radical characters given as Unicode escapes, and character shape names. The tables are public
 * arrays, so any caller can reassign their elements even though the references are val.
 * getShapeDrawable ties SHAPES to drawable resources by position, so the order of SHAPES and the
 * order of the when branches must stay in step. Reordering SHAPES without reordering the branches
 * would pair shapes with the wrong images.
 */
package app.name.pinyin

import oms.mmc.liba_name.R

/**
 * Handles some data on Pinyin
 * 处理一些关于拼音的数据
 */
object PinyinTables {

    /**
     * 声母 Initials
     */
    val INITIALS = arrayOf(
        "b", "p", "m", "f", "d", "t", "n",
        "l", "g", "k", "h", "j", "q", "x", "zh",
        "ch", "sh", "r", "z", "c", "s", "y", "w"
    )

    /**
     * 韵母 Finals
     */
    val FINALS = arrayOf(
        "a", "ai", "ao", "an", "ang", "e", "ei", "er",
        "en", "eng", "i", "iu", "ie", "in", "ing", "u", "ui",
        "un", "ü", "ün", "üe", "o", "ou", "ong"
    )

    /**
     * 部首 Radicals
     */
    val CHARACTERS = arrayOf(
        "\u4e00", "\u4e28", "\u4e36", "\u4e3f", "\u4e59", "\u4e5a", "\u4e5b", "\u4e85",
        "\u4e37", "\u4e8c", "\u4ea0", "\u4eba", "\u4ebb", "\u513f", "\u5165", "\u516b", "\u5182", "\u5196",
        "\u51ab", "\u51e0", "\u51f5", "\u5200", "\u5202", "\u529b", "\u52f9", "\u5315", "\u531a", "\u5338",
        "\u5341", "\u535c", "\u5369", "\u5382", "\u53b6", "\u53c8", "\u5b50", "\u5ef4", "\u8ba0", "\u961d",
        "\u5140", "\u53e3", "\u56d7", "\u571f", "\u58eb", "\u5902", "\u5915", "\u5927", "\u5973", "\u5b80",
        "\u5bf8", "\u5c0f", "\u5c22", "\u5c38", "\u5c6e", "\u5c71", "\u5ddb", "\u5ddd", "\u5de5", "\u5df1",
        "\u5df3", "\u5dfe", "\u5e72", "\u5e7a", "\u5e7f", "\u5efe", "\u5f0b", "\u5f13", "\u5f50", "\u5f51",
        "\u5f61", "\u5f73", "\u5fc4", "\u624c", "\u6c34", "\u6c35", "\u72ad", "\u7e9f", "\u8279", "\u8fb6",
        "\u95e8", "\u98de", "\u9963", "\u9a6c", "\u535d", "\u5384", "\u5c23", "\u5fc3", "\u6208", "\u6237",
        "\u624b", "\u652f", "\u6534", "\u6535", "\u6587", "\u6597", "\u65a4", "\u65b9", "\u65e1", "\u65e5",
        "\u66f0", "\u6708", "\u6728", "\u6b20", "\u6b62", "\u6b79", "\u6bb3", "\u6bcb", "\u6bd4", "\u6bdb",
        "\u6c0f", "\u6c14", "\u706b", "\u706c", "\u722a", "\u722b", "\u7236", "\u723b", "\u723f", "\u7247",
        "\u7259", "\u725b", "\u725c", "\u72ac", "\u738b", "\u74e6", "\u793b", "\u8002", "\u8080", "\u89c1",
        "\u8d1d", "\u8f66", "\u957f", "\u97e6", "\u98ce", "\u4e1a", "\u6b7a", "\u6bcd", "\u7384", "\u7389",
        "\u74dc", "\u7518", "\u751f", "\u7528", "\u7530", "\u758b", "\u7592", "\u7676", "\u767d", "\u76ae",
        "\u76bf", "\u76ee", "\u77db", "\u77e2", "\u77f3", "\u793a", "\u79be", "\u7a74", "\u7acb", "\u7f52",
        "\u8864", "\u9485", "\u9e1f", "\u9f99", "\u5148", "\u7af9", "\u7c73", "\u7cf8", "\u7cf9", "\u7f36",
        "\u7f8a", "\u7fbd", "\u800c", "\u8012", "\u8033", "\u807f", "\u8089", "\u81ea", "\u81f3", "\u81fc",
        "\u820c", "\u821f", "\u826e", "\u8272", "\u8278", "\u864d", "\u866b", "\u8840", "\u884c", "\u8863",
        "\u8980", "\u8fb5", "\u9875", "\u9f50", "\u514b", "\u5364", "\u81e3", "\u898b", "\u89d2", "\u8a00",
        "\u8c37", "\u8c46", "\u8c55", "\u8c78", "\u8c9d", "\u8d64", "\u8d70", "\u8db3", "\u8eab", "\u8eca",
        "\u8f9b", "\u8fb0", "\u9091", "\u9149", "\u91cc", "\u9578", "\u9ea6", "\u5152", "\u91c7", "\u91d1",
        "\u91d2", "\u9580", "\u961c", "\u96b6", "\u96b9", "\u96e8", "\u9751", "\u9752", "\u975e", "\u9763",
        "\u98e0", "\u9c7c", "\u9f7f", "\u9762", "\u9769", "\u97cb", "\u97ed", "\u97f3", "\u9801", "\u98a8",
        "\u9996", "\u9999", "\u9aa8", "\u9b3c", "\u99ac", "\u9ad8", "\u9adf", "\u9b25", "\u9b2f", "\u9b32",
        "\u9b5a", "\u9ce5", "\u9e75", "\u9e7f", "\u9ea5", "\u9ebb", "\u9ec4", "\u9ed2", "\u9ecd", "\u9ed1",
        "\u9ef9", "\u9efd", "\u9f0e", "\u5e79", "\u9f13", "\u9f20", "\u9f3b", "\u9f4a", "\u9f52", "\u9f8d",
        "\u9fa0", "\u87f2"
    )

    /**
     * 形状 Shapes
     */
    val SHAPES = arrayOf(
        "单一", "上下", "上中下", "左右", "左中右", "左上包围", "左下包围",
        "右上包围", "左三包围", "上三包围", "下三包围", "全包围", "品字",
        "田字", "镶嵌"
    )

    /**
     * Get drawable resource for a given [shape].
     * 根据给定的 [shape] 得到对应的 Drawable 资源
     *
     * @param shape Shape of a character 文字的形状
     * @return [Int] for returning the image resource of shape specified
     * 返回指定形状的图片资源
     */
    fun getShapeDrawable(shape: String) = when (shape) {
        // Branches are tested from top to bottom with equals, so only an exact match of a SHAPES
        // entry selects its drawable. For example, passing SHAPES[3] fails the first three
        // branches and returns name_character_shape_zuoyou from the fourth.
        SHAPES[0] -> R.drawable.name_character_shape_danyi
        SHAPES[1] -> R.drawable.name_character_shape_shangxia
        SHAPES[2] -> R.drawable.name_character_shape_shangzhongxia
        // SHAPES[i] is read again on every call, so if an element of the public array were
        // reassigned, matching would follow the new value.
        SHAPES[3] -> R.drawable.name_character_shape_zuoyou
        SHAPES[4] -> R.drawable.name_character_shape_zuozhongyou
        SHAPES[5] -> R.drawable.name_character_shape_zuoshang
        SHAPES[6] -> R.drawable.name_character_shape_zuoxia
        SHAPES[7] -> R.drawable.name_character_shape_youshang
        // If two SHAPES entries were ever equal, only the earlier branch could match, and the
        // later drawable would never be returned.
        SHAPES[8] -> R.drawable.name_character_shape_zuosan
        SHAPES[9] -> R.drawable.name_character_shape_shangsan
        SHAPES[10] -> R.drawable.name_character_shape_xiasan
        SHAPES[11] -> R.drawable.name_character_shape_quan
        SHAPES[12] -> R.drawable.name_character_shape_ping
        SHAPES[13] -> R.drawable.name_character_shape_tian
        // SHAPES has exactly fifteen entries, indices 0 to 14, so each entry has a branch. Any
        // other string, such as a shape name with extra spaces or an empty string, falls through
        // to name_common_text_bg.
        SHAPES[14] -> R.drawable.name_character_shape_xiangqian
        else -> R.drawable.name_common_text_bg
    }
}
