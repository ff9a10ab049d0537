package app.core.databinding

import android.view.View
import app.core.click.WrappedClickListener

object ViewUtils {


    /**
     * 安全设置点击监听
     * @param view 目标 View
     * @param listener 点击回调（为 null 时不做处理）
     */
    @JvmStatic
    fun setDebouncedClickListener(
        view: View?,
        listener: View.OnClickListener?
    ) {
        // A null view or a null listener sets nothing.
        val views = arrayOf(view)
        if (listener != null) {
            views.forEach {
                // Every click goes through WrappedClickListener with a 700 ms interval.
                it?.setOnClickListener(
                    WrappedClickListener(false, 700L, listener)
                )
            }
        }
    }


    /**
     * 扩展函数：设置 View 的可见性（简化版）
     * @param visible Boolean类型，true=显示（VISIBLE），false=隐藏（GONE）
     */
    @JvmStatic
    fun View.setViewVisible(visible: Boolean) {
        // false uses GONE, so the view also gives up its layout space.
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
