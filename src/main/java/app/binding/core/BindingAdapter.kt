/*
 * Renders list items through data-binding layouts. onCreateViewHolder inflates the layout from
 * getLayoutId and wraps its root in an ItemViewHolder. onBindViewHolder later recovers that same
 * binding from the item view and hands it to the subclass's bind.
 */
package app.binding.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * 默认的绑定适配器
 *
 */
abstract class BindingAdapter : ItemViewBinder<Any, ItemViewHolder>() {

    /**
     * 绑定布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 绑定的数据
     */
    abstract fun bind(binding: ViewDataBinding?, item: Any, holder: ItemViewHolder?)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), parent, false)
        return ItemViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: Any) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
        bind(binding, item, holder)
        // Applies the values set in bind at once, so the row shows the new item before it is
        // drawn; the safe call skips views that have no binding.
        binding?.executePendingBindings()
    }
}
