/*
 * Binds a XingGeAnalysisBean into the lock-item layout through XingGeSuzaoBindingImpl;
 * XingGeUnlockBinder takes the same bean type for the unlock layout.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.XingGeSuzaoBindingImpl
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.XingGeAnalysisBean

/**
 * 锁定Binder
 */
class XingGeLockBinder : BindingAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.name_analysis_xinggesuzao_analyze_lock_item
    }

    /**
     * Any binding other than XingGeSuzaoBindingImpl throws ClassCastException, and a null binding
     * skips the call.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as XingGeSuzaoBindingImpl?)?.setAnalysisBean(item as XingGeAnalysisBean)
    }
}
