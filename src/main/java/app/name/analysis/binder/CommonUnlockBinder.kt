/*
 * Binds a XingGeAnalysisBean into the common unlock-item layout, casting to the generated
 * XingGeAnalysisBindingImpl class rather than a base binding.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.XingGeAnalysisBindingImpl
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.XingGeAnalysisBean

/**
 * 通用分析解锁Binder
 */
class CommonUnlockBinder : BindingAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.name_analysis_common_analyze_unlock_item
    }

    /**
     * Any binding other than XingGeAnalysisBindingImpl throws ClassCastException, and a null
     * binding skips the call.
     */
    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as XingGeAnalysisBindingImpl?)?.setAnalysisBean(item as XingGeAnalysisBean)
    }
}
