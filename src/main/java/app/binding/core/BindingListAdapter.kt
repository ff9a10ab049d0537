/*
 * Wraps the multitype adapter so binders can be registered with an untyped Class. It also supplies
 * a DiffUtil callback that compares an old and a new list, by reference for identity and by equals
 * for content.
 */
package app.binding.core

import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 多类型适配器，附带列表差异比较的回调
 *
 */
class BindingListAdapter : MultiTypeAdapter() {

    /**
     * 注册某类数据的绑定器
     */
    fun register(clazz: Class<*>, binder: BindingAdapter) {
        // The cast is unchecked, which is acceptable because the binder takes Any, so any item of
        // the registered class can be passed to it.
        @Suppress("UNCHECKED_CAST")
        super.register(clazz as Class<Any>, binder)
    }

    class DiffCallback(
        private val oldList: List<Any?>,
        private val newItems: List<Any?>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * 同一个对象才视为同一项
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity uses ===, so an equal but separate copy is reported as a removal plus an
            // insertion, not as a change.
            return oldList[oldItemPosition] === newItems[newItemPosition]
        }

        /**
         * 内容相等即视为内容相同
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldContent = oldList[oldItemPosition]
            val newContent = newItems[newItemPosition]

            // Null-safe equality: two nulls count as the same content, and a null on only one side
            // never does.
            return if (oldContent != null) oldContent == newContent
            else newContent == null
        }
    }
}
