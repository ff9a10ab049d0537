package app.binding.core

import androidx.databinding.ViewDataBinding
import i.f.a.d

/**
 * 默认的绑定适配器
 *
 */
abstract class BindingAdapter<T, B : ViewDataBinding> : d<T, ItemViewHolder>() {

    /**
     * 绑定布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 绑定的数据
     */
    abstract fun bind(binding: B, item: T, holder: ItemViewHolder)
}
