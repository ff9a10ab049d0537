/*
 * Supplies the last-name row layout and binds a NameXingShiJieShiBean into it through
 * NameXingShiJieShiBindingBase.setBean.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.NameXingShiJieShiBindingBase
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameXingShiJieShiBean

class ChineseLastNameBinder : BindingAdapter() {

    override fun getLayoutId(): Int = R.layout.name_analysis_chinese_explain_last_name_item

    /**
     * Both casts are unchecked, so a mismatched binding or item throws ClassCastException, and a
     * null binding does nothing.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as NameXingShiJieShiBindingBase?)?.setBean(item as NameXingShiJieShiBean)
    }
}
