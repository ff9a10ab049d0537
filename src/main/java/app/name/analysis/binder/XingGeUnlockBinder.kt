/*
 * Binds a XingGeAnalysisBean, the same type XingGeLockBinder takes, into the unlock-item layout
 * through XingGeSuzaoUnlockBindingImpl.setAnalysis.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.XingGeSuzaoUnlockBindingImpl
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.XingGeAnalysisBean

/**
 * 解锁Binder
 */
class XingGeUnlockBinder : BindingAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.name_analysis_xinggesuzao_analyze_unlock_item
    }

    /**
     * A null binding skips binding, and a binding or item of another class throws
     * ClassCastException.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as XingGeSuzaoUnlockBindingImpl?)?.setAnalysis(item as XingGeAnalysisBean)
    }
}
