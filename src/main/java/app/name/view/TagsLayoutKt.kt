/*
 * Data binding adapter that fills a TagsLayout with allWords and checks the tags whose text
 * matches selectedWords. With the default requireAll it runs only when both attributes are bound.
 */
@file:JvmName("TagsLayoutKt")

package app.name.view

import androidx.databinding.BindingAdapter
import oms.mmc.liba_name.view.TagsLayout

/**
 * 根据字相向选中
 */
@BindingAdapter(value = ["selectedWords", "allWords"])
fun TagsLayout.selectMatchingTags(
    preSelectedWords: List<String>?,
    allWords: List<String>?
) {
    // Null or empty allWords leaves the layout untouched, and an empty selection stops right after
    // setData.
    if (allWords.isNullOrEmpty()) return
    setData(allWords)

    if (preSelectedWords.isNullOrEmpty()) return

    // 收集需要选中的所有index
    val selectedIndexSet = HashSet<Int>(preSelectedWords.size)
    for (item in preSelectedWords) {
        // Every equal entry is checked, so allWords [a, b, a] with selectedWords [a] gives {0, 2};
        // the set drops repeats.
        allWords.forEachIndexed { index, it ->
            if (item == it) {
                selectedIndexSet.add(index)
            }
        }
    }
    with(getRealTagLayout().adapter) {
        // 更新选中 - index
        checkedPositions.clear()
        checkedPositions.addAll(selectedIndexSet)

        // Notify View
        onDataChangedListener?.onChanged()
    }
}
