/*
 * Supplies the row layout for a HanZiJieXiBean list item and binds the bean into that layout's
 * binding through setBean.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.HanZiJieXiBindingBase
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.HanZiJieXiBean

class ChineseExplainBinder : BindingAdapter() {

    override fun getLayoutId(): Int = R.layout.name_analysis_chinese_explain_item

    /**
     * A null binding skips binding, while a binding or item of another type throws
     * ClassCastException.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as HanZiJieXiBindingBase?)?.setBean(item as HanZiJieXiBean)
    }
}
