/*
 * Supplies the poetry-content row layout and binds a ShiCiContentListBean into it through
 * NameShiCiContentBinding.setContentList.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.NameShiCiContentBinding
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ShiCiContentListBean

class ShiCiContentBinder : BindingAdapter() {

    override fun getLayoutId(): Int = R.layout.name_analysis_shicidiangu_item

    /**
     * A null binding skips binding, and a mismatched binding or item type throws
     * ClassCastException.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as NameShiCiContentBinding?)?.setContentList(item as ShiCiContentListBean)
    }
}
