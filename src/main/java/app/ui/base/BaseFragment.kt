/*
 * Base fragment that injects routed arguments in onCreate and inflates its view in onCreateView,
 * either as a plain layout or, when useDataBinding returns true, through data binding. In the
 * binding path the binding gets the fragment as lifecycle owner, the config's main variable and
 * every extra variable from bindingParams, and is then stored in mBinding for subclasses.
 */
package app.ui.base

import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding.args.MultiTypeAdapter as BindingConfig
import com.alibaba.android.arouter.launcher.ARouter

/**
* 基类的Fragment
*
*/
abstract class BaseFragment : Fragment() {

  /**
   * 获取布局文件
   */
  @LayoutRes abstract fun getLayoutId(): Int

  /**
   * 是否使用databinding
   */
  open fun useDataBinding(): Boolean {
    return false
  }

  /**
   * 创建binding的参数封装
   */
  open fun createBindingParams(): BindingConfig? {
    // The default config wraps a null variable, so the binding branch still builds a binding
    // unless a subclass returns null here.
    return BindingConfig(null)
  }

  val loadingHelper: LoadingHelper = LoadingHelper()

  /**
   * Set only in the binding branch of onCreateView, when the layout id is not -1 and
   * createBindingParams returns a config; because it is lateinit, reading it before then throws.
   */
  lateinit var mBinding: ViewDataBinding

  protected val mHandler: Handler = Handler()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ARouter.getInstance().inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view: View?
    view = if (useDataBinding()) {
      val currentLayout = getLayoutId()
      if (currentLayout != -1) {
        val bindingConfig: BindingConfig? = createBindingParams()
        if (null != bindingConfig) {
          val viewDataBinding: ViewDataBinding =
              DataBindingUtil.inflate(inflater, currentLayout, container, false)

          // 绑定生命周期
          viewDataBinding.setLifecycleOwner(this)

          // Variable id 13 gets the config's main variable; the extras are set after it, so an
          // extra with the same id replaces it.
          viewDataBinding.setVariable(13, bindingConfig.variable)
          val extrasBindings: SparseArray<Any> = bindingConfig.bindingParams
          val n = extrasBindings.size()
          // Walks the SparseArray by index, since its keys are variable ids and not positions;
          // keyAt and valueAt give each pair in key order.
          for (i in 0 until n) {
            viewDataBinding.setVariable(extrasBindings.keyAt(i), extrasBindings.valueAt(i))
          }
          mBinding = viewDataBinding
        }
      }
      mBinding.root
    } else {
      inflater.inflate(getLayoutId(), container, false)
    }
    return view
  }
}
