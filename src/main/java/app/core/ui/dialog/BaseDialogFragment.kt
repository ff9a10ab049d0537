/*
 * Inflates the subclass's getLayoutId() layout in onCreateView, then onViewCreated runs initView,
 * then initViews, and wires closeView only after both, so closeView must be assigned inside one of
 * those hooks to get its dismiss click. onStart styles the window each time the dialog starts, and
 * onDestroyView calls clearViewCache before clearCache.
 */
package app.core.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * 弹窗基类：加载 getLayoutId() 的布局，窗口透明居中，closeView 点击关闭弹窗
 *
 * @param closesOnRestore 为 true 时，系统重建（旋转、进程恢复）出的弹窗直接关闭：它已没有原来的构造参数和回调
 */
abstract class BaseDialogFragment(private val closesOnRestore: Boolean = false) : DialogFragment() {

    /**
     * 点击后关闭弹窗的视图，在 initView()/initViews() 中设置
     */
    var closeView: View? = null

    abstract fun getLayoutId(): Int

    open fun initView() {
    }

    open fun initViews() {
    }

    open fun clearViewCache() {
    }

    open fun clearCache() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // savedInstanceState is null on a first show, so only an instance rebuilt by the system
        // with closesOnRestore true dismisses itself here.
        if (savedInstanceState != null && closesOnRestore) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned view itself; container only
        // supplies layout params.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViews()
        closeView?.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
        clearCache()
    }
}
