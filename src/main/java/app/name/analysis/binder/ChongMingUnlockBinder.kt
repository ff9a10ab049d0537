/*
 * Binds a ChongMingAnalysisBean, the same type ChongMingLockBinder takes, into the unlock-item
 * layout through ChongMingAnalysisFullBinding.setChongMingAnalysis.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.ChongMingAnalysisFullBinding
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ChongMingAnalysisBean

/**
 * 重名分析解锁Binder
 */
class ChongMingUnlockBinder : BindingAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.name_analysis_chongming_analyze_unlock_item
    }

    /**
     * The item cast only runs when the binding is non-null, and a wrong type in either cast throws
     * ClassCastException.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as ChongMingAnalysisFullBinding?)?.setChongMingAnalysis(item as ChongMingAnalysisBean)
    }
}
