/*
 * Renders one String as the title of an implication detail row; ImplicationBinder registers it for
 * the String items of its nested list.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.TitleBindingBase
import oms.mmc.liba_name.R

class ImplicationDecBinder : BindingAdapter() {
    override fun getLayoutId(): Int {
        return R.layout.name_analysis_implication_dec_item
    }

    /**
     * A non-String item throws ClassCastException.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as TitleBindingBase?)?.setTitle(item as String)
    }
}
