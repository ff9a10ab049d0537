/*
 * Supplies the font-structure row layout and binds a ZiXingJieGouContentBean into it through the
 * generated ZiXingJieGouContentBindingImpl.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.ZiXingJieGouContentBindingImpl
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ZiXingJieGouContentBean

class FontStructureBinder : BindingAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.name_analysis_font_structure_item
    }

    /**
     * A null binding skips binding, and a binding or item of another class throws
     * ClassCastException.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as ZiXingJieGouContentBindingImpl?)?.setContentBean(
            item as ZiXingJieGouContentBean)
    }
}
