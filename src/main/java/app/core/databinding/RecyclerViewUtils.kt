/*
 * Wraps RecyclerView setup calls so that null arguments become no-ops. updateAdapterData acts only
 * on a BindingListAdapter: it diffs the adapter's current items against the new list, dispatches
 * the changes, then stores the new list.
 */
package app.core.databinding

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.core.BindingListAdapter

/**
 * RecyclerView 相关工具类
 * 提供安全设置 Adapter/ItemDecoration 等 RecyclerView 相关操作
 */
object RecyclerViewUtils {

    /**
     * 安全更新适配器数据（通过DiffUtil计算差异）
     */
    @JvmStatic
    fun updateAdapterData(recyclerView: RecyclerView, newData: List<Any>?) {
        if (newData == null) return
        // Any other adapter type, or no adapter at all, leaves the view untouched.
        val adapter = recyclerView.adapter as? BindingListAdapter ?: return
        // The diff below runs with move detection off, so reordered items show up as removals and
        // insertions.
        val diffCb = BindingListAdapter.DiffCallback(adapter.items, newData)

        // 计算差异并分发给适配器
        val diffResult = DiffUtil.calculateDiff(diffCb, false)
        diffResult.dispatchUpdatesTo(adapter)

        // 更新适配器数据
        adapter.items = newData
    }

    /**
     * 安全设置 Adapter，参数为 null 时不做处理
     */
    @JvmStatic
    fun setAdapterSafely(
        recyclerView: RecyclerView?,
        adapter: RecyclerView.Adapter<*>?
    ) {
        if (recyclerView != null && adapter != null) {
            recyclerView.adapter = adapter
        }
    }

    /**
     * 安全添加 ItemDecoration，避免重复添加
     */
    @JvmStatic
    fun addItemDecorationIfAbsent(
        recyclerView: RecyclerView?,
        decoration: RecyclerView.ItemDecoration?
    ) {
        // The check counts all decorations, so nothing is added once the view holds any
        // decoration.
        if (recyclerView != null && recyclerView.itemDecorationCount == 0 && decoration != null) {
            recyclerView.addItemDecoration(decoration)
        }
    }
}
