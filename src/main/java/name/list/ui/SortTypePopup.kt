/*
 * Builds a full-width white drop-down of five sort rows keyed by SortType.type. The current row is
 * disabled and given a check icon, and every row gets a SortItemClickListener. A pick goes to
 * onSortSelected through that listener, and any dismissal runs onDismiss.
 */
package name.list.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import oms.mmc.liba_name.R
import oms.mmc.liba_pay.common.CommonEnum.SortType

class SortTypePopup(
    private val context: Context,
    private val selectedType: Int,
    val onSortSelected: ((type: SortType) -> Unit)?,
    private val onDismiss: (() -> Unit)?
) : PopupWindow(context) {

    private val layoutView = LayoutInflater.from(context).inflate(R.layout.name_window_name_list_sort_type, null)
    /**
     * Maps each SortType.type value to its row, with one entry for each of the five rows set
     * below.
     */
    private val itemViews = HashMap<Int, TextView>(5)

    init {
        //设置弹出窗体的View
        contentView = layoutView
        //设置弹出窗体的宽
        width = RadioGroup.LayoutParams.MATCH_PARENT
        //设置弹出窗体的高
        height = RadioGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Together with isFocusable, a touch outside or the back key closes the popup, which runs
        // onDismiss.
        isOutsideTouchable = true
        isFocusable = true

        itemViews[SortType.DEFAULT.type] = contentView.findViewById(R.id.NameListSortType_tvDefault)
        itemViews[SortType.PI_PEI.type] = contentView.findViewById(R.id.NameListSortType_tvPiPei)
        itemViews[SortType.YIN_LV.type] = contentView.findViewById(R.id.NameListSortType_tvYinLv)
        itemViews[SortType.SHAPE.type] = contentView.findViewById(R.id.NameListSortType_tvZiXing)
        itemViews[SortType.WU_XING.type] = contentView.findViewById(R.id.NameListSortType_tvWuXing)

        // Each entry is handled on its own, so the unordered HashMap iteration does not matter.
        // Resetting the icon to null clears any icon left on rows that are not selected.
        itemViews.forEach {
            if (it.key == selectedType) {
                it.value.isEnabled = false
                this.highlightSelected(it.value)
            } else {
                it.value.isEnabled = true
                it.value.setCompoundDrawables(null, null, null, null)
            }
            it.value.setOnClickListener(SortItemClickListener(it, this))
        }
        // NONE has no row of its own, so DEFAULT is shown as selected. For example, selectedType
        // NONE leaves the default row disabled and checked.
        if (selectedType == SortType.NONE.type) {
            itemViews[SortType.DEFAULT.type]?.run {
                this.isEnabled = false
                this@SortTypePopup.highlightSelected(this)
            }
        }
        setOnDismissListener { onDismiss?.invoke() }
    }

    /**
     * Bounds are set from the drawable's minimum size because setCompoundDrawables, unlike the
     * intrinsic-bounds variant, draws nothing for a drawable without bounds.
     */
    private fun highlightSelected(view: TextView) {
        val off = context.resources.getDrawable(R.drawable.name_sort_icon_select)
        off.setBounds(0, 0, off.minimumWidth, off.minimumHeight)
        view.setCompoundDrawables(null, null, off, null)
    }
}
