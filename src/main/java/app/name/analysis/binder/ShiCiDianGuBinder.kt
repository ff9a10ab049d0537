/*
 * Supplies the poetry row layout and binds a ShiCiDianGuBean into it through
 * PoetryBinding.setPoem.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.PoetryBinding
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ShiCiDianGuBean

class ShiCiDianGuBinder : BindingAdapter() {

    override fun getLayoutId(): Int = R.layout.name_analysis_shicidiangu_poetry_item

    /**
     * A null binding skips binding, and any other binding or item type throws ClassCastException.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as PoetryBinding?)?.setPoem(item as ShiCiDianGuBean)
    }
}
