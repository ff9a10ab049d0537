/*
 * Shows a dialog that tells the user how many free uses of a feature they have, and offers two
 * purchase buttons. The title and count lines are filled from string resources using the
 * constructor values. The count digits in the tip are coloured red. Each button dismisses the
 * dialog and then runs its own callback.
 */
package oms.mmc.liba_name.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import app.core.ui.dialog.BaseDialogFragment
import app.util.setNoDoubleClick
import oms.mmc.liba_name.R

/**
 * 免费功能使用次数提示dialog
 */
class FreeFuncUseCountDialog(
    private val funcTitle: String = "",
    private val useCount: Int = 0,
    private val onBuyVip: () -> Unit = {},
    private val onBuyPopular: () -> Unit = {},
) :
    BaseDialogFragment(true) {
    override fun getLayoutId(): Int {
        return R.layout.name_dialog_free_func_use_count
    }

    override fun initView() {
        closeView = view?.findViewById<ImageView>(R.id.FreeFuncCount_ivClose)
        requireView().findViewById<TextView>(R.id.FreeFuncCount_tvBuyVip).setNoDoubleClick {
            dismiss()
            onBuyVip.invoke()
        }

        requireView().findViewById<TextView>(R.id.FreeFuncCount_tvBuyPopular).setNoDoubleClick {
            dismiss()
            onBuyPopular.invoke()
        }


        // The feature title is placed into the title string's format argument, so an empty
        // funcTitle yields the template with an empty slot.
        val headerSrc = resources.getString(R.string.name_free_func_dialog_title, funcTitle)
        requireView().findViewById<TextView>(R.id.FreeFuncCount_tvTitle).let {
            it.text = headerSrc
        }

        val countStr = useCount.toString()
        val countSrc = resources.getString(
            R.string.name_free_func_dialog_count_tip,
            funcTitle, countStr
        )
        // The span covers the first occurrence of the count text. For example, with useCount = 12
        // the string "12" is located and red is applied from that index over 2 characters.
        val startIndex = countSrc.indexOf(countStr)
        val endIndex = startIndex + countStr.length
        val countTip = SpannableString(countSrc)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the red colour from spreading to text inserted at either
        // edge of the count.
        countTip.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.base_main_color_red)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.FreeFuncCount_tvCountTip).text = countTip
    }

    override fun clearViewCache() {
    }
}
