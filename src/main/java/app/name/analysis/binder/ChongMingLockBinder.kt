/*
 * Binds a ChongMingAnalysisBean into the lock-item layout through setAnalysisBean;
 * ChongMingUnlockBinder takes the same bean type for the unlock layout.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.ChongMingBindingBase
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ChongMingAnalysisBean

/**
 * 重名分析锁定Binder
 */
class ChongMingLockBinder : BindingAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.name_analysis_chongming_analyze_lock_item
    }

    /**
     * A null binding skips binding, and any other binding or item type throws ClassCastException.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as ChongMingBindingBase?)?.setAnalysisBean(item as ChongMingAnalysisBean)
    }
}
