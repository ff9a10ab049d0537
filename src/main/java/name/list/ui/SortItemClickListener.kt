/*
 * Turns the clicked entry's key back into a SortType, with DEFAULT for unknown keys, and passes it
 * to the popup's onSortSelected if one is set.
 */
package name.list.ui

import android.view.View
import oms.mmc.liba_pay.common.CommonEnum.SortType
import android.widget.TextView

class SortItemClickListener(private val entry: Map.Entry<Int, TextView>, private val popup: SortTypePopup) : View.OnClickListener {
    override fun onClick(v: View) {
        popup.onSortSelected?.invoke(
            when {
                entry.key == SortType.DEFAULT.type -> SortType.DEFAULT
                entry.key == SortType.PI_PEI.type -> SortType.PI_PEI
                entry.key == SortType.YIN_LV.type -> SortType.YIN_LV
                entry.key == SortType.SHAPE.type -> SortType.SHAPE
                entry.key == SortType.WU_XING.type -> SortType.WU_XING
                else -> SortType.DEFAULT
            }
        )
        // Dismissal runs even when onSortSelected is null, which also triggers the popup's
        // onDismiss.
        popup.dismiss()
    }
}
