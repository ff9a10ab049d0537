/*
 * Shows a word as a horizontal row of items, each with a pinyin line over its character. setupData
 * splits NameWordBean entries into parallel pinyin and name arrays for updateViews. updateViews
 * drops all children and inflates one item per index, skipping the rebuild when the joined names
 * match the last build. isLargeStyle switches every item to larger sizes while the row is built.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.util.dpToPx
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameWordBean

class NameAnalysisTopNameView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setupData(nameWordList: List<NameWordBean>) {
        val pinYinArray = nameWordList.map { it.pinyin }.toTypedArray()
        val nameArray = nameWordList.map { it.name }.toTypedArray()
        updateViews(pinYinArray, nameArray)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        orientation = LinearLayout.HORIZONTAL
    }

    private var joinedPinyin: String? = null

    /**
     * Arrays of different sizes are ignored and the current row stays as it is.
     */
    fun updateViews(pinyinArray: Array<String>, nameArray: Array<String>) {
        if (pinyinArray.size != nameArray.size)
            return
        // The joined names identify the shown content; nothing is rebuilt when they are unchanged
        var newPinyin = ""
        nameArray.forEach {
            newPinyin += it
        }

        if (joinedPinyin == newPinyin)
            return

        // Old items are removed before new ones are added, so after a rebuild the row holds one
        // item per array entry.
        if (childCount > 0) {
            removeAllViews()
        }
        pinyinArray.forEachIndexed { index, pinyin ->
            val rootView =
                inflater.inflate(R.layout.name_view_analysis_top_name_view, this, false)
            val pinyinTv = rootView.findViewById<TextView>(R.id.NameAnalysisNameViewItem_tvPinYin)
            val name = rootView.findViewById<TextView>(R.id.NameAnalysisNameViewItem_tvName)

            pinyinTv.text = pinyin
            name.text = nameArray[index]

            // Large style: a 33dp character on a 55dp square background in the default typeface,
            // and 15dp black pinyin with 13dp bottom padding.
            if (isLargeStyle) {
                name.setBackgroundResource(R.drawable.name_bg_name_view_item_bg)
                name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 33f)
                pinyinTv.setPadding(0, 0, 0, dpToPx(13))
                pinyinTv.setTextColor(resources.getColor(R.color.base_main_text_color_black))
                pinyinTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                val layoutParam = name.layoutParams
                layoutParam.width = dpToPx(55)
                layoutParam.height = dpToPx(55)
                name.layoutParams = layoutParam
                name.typeface = Typeface.DEFAULT
            }

            addView(rootView)
        }

        // Saved only after all items have been added.
        joinedPinyin = newPinyin
    }

    /**
     * Read per item while building, so a change only shows on the next rebuild.
     */
    private var isLargeStyle: Boolean = false

}
