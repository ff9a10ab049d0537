package app.binding.core

import f.t.a.l_2
import i.f.a.e

/**
 * 多类型适配器，附带列表差异比较的回调
 *
 */
class BindingListAdapter : e() {

    class DiffCallback(
        private val oldList: List<Any?>,
        private val newItems: List<Any?>
    ) : l_2.b_2() {

        /**
         * 同一个对象才视为同一项
         */
        override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Reference identity: an equal but separate object counts as a different item.
            return oldList[oldItemPosition] === newItems[newItemPosition]
        }

        /**
         * 内容相等即视为内容相同
         */
        override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldContent = oldList[oldItemPosition]
            val newContent = newItems[newItemPosition]

            // Two nulls count as the same content; null versus non-null never does.
            return if (oldContent != null) oldContent == newContent
            else newContent == null
        }
    }
}
