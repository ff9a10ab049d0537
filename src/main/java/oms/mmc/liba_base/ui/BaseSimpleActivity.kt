/*
 * Base activity whose onCreate injects ARouter extras, makes the status bar transparent in light
 * mode, and then inflates the subclass's layout. The layout is inflated either plainly or through
 * data binding. Subclasses supply getLayoutId and opt into binding by overriding useDataBinding
 * and createBindingParams.
 */
package oms.mmc.liba_base.ui

import android.os.Bundle
import android.os.Handler
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.binding.args.MultiTypeAdapter
import app.ui.base.LoadingHelper
import app.util.setStatusBarLightMode
import app.util.setTransparentStatusBar

abstract class BaseSimpleActivity : FragmentActivity() {

    val dataHolder: LoadingHelper = LoadingHelper()
    /**
     * The Handler binds to the looper of the thread that constructs the activity.
     */
    val handler: Handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before layout setup, so route arguments are already in their fields when
        // subclasses read them after super.onCreate.
        ARouter.getInstance().inject(this)
        setStatusBarLightMode(this)
        setTransparentStatusBar(this)
        if (useDataBinding()) {
            // A layout id of -1 means no content view is set. In binding mode, a null
            // createBindingParams result also leaves the activity without content.
            if (getLayoutId() != -1) {
                val params = createBindingParams()
                if (params != null) {
                    val binding: ViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
                    // Tying the binding to this lifecycle lets LiveData used in the layout update
                    // views while the activity is active.
                    binding.setLifecycleOwner(this)
                    // bind the viewModel
                    binding.setVariable(13, params.viewModel)

                    // bind any extra objects so they can be accessed from the layout xml
                    val bindingParams = params.bindingParams
                    // Each entry pairs a binding variable id with the object bound to it. The
                    // entries are set one by one after the view model.
                    for (i in 0 until bindingParams.size()) {
                        val key = bindingParams.keyAt(i)
                        binding.setVariable(key, bindingParams.valueAt(i))
                    }
                }
            }
        } else {
            val layoutId = getLayoutId()
            if (layoutId != -1) {
                setContentView(layoutId)
            }
        }
    }

    open fun useDataBinding(): Boolean {
        return false
    }

    open fun createBindingParams(): MultiTypeAdapter? {
        return MultiTypeAdapter(null)
    }

    abstract fun getLayoutId(): Int
}
