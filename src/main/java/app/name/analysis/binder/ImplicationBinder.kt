/*
 * Binds a NameCommonTitleListDecAnalysisBean into the implication row. It hands the row a nested
 * list adapter whose String items render with ImplicationDecBinder, and sets a title read from
 * string resources.
 */
package app.name.analysis.binder

import androidx.databinding.ViewDataBinding
import app.binding.core.BindingAdapter
import app.binding.core.BindingListAdapter
import app.binding.core.ItemViewHolder
import app.name.databinding.NameAnalysisBindingBase
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean

class ImplicationBinder : BindingAdapter() {

    override fun getLayoutId(): Int = R.layout.name_analysis_implication_item

    override fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?) {
        (binding as NameAnalysisBindingBase?)?.apply {
            setDecAnalysis(item as NameCommonTitleListDecAnalysisBean)

            // A fresh adapter is built on every bind, so recycled rows never share one.
            val contentAdapter = BindingListAdapter().apply {
                register(String::class.java, ImplicationDecBinder())
            }
            setData(contentAdapter)

            // The title comes from the row's own context, so it follows the current locale
            // resources.
            setTitle(root.context.getString(R.string.name_chinese_implication))
        }
    }
}
