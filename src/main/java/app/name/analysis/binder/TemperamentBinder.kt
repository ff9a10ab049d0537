/*
 * Supplies the temperament row layout and binds a YinLvContentBean into it through
 * NameAnalysisTemperamentBinding.setYinLvContent.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.NameAnalysisTemperamentBinding
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.YinLvContentBean

class TemperamentBinder : BindingAdapter() {
    override fun getLayoutId(): Int {
        return R.layout.name_analysis_temperament_item
    }

    /**
     * The item cast only runs for a non-null binding, and a wrong type in either cast throws
     * ClassCastException.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as NameAnalysisTemperamentBinding?)
            ?.setYinLvContent(item as YinLvContentBean)
    }
}
