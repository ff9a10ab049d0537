/*
 * Host activity that shows a pay fragment chosen by class name from the intent extras. onCreate
 * sets the title, creates the fragment with the full extras as its arguments and places it in
 * pay_container. Later callbacks forward activity results to that fragment. They also track,
 * through its feedbackShown and returnedFromPay flags, whether the user came back from paying.
 */
package oms.mmc.liba_pay.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.pay.ui.BasePayFragment
import app.util.setStatusBarLightMode
import app.util.setTransparentStatusBar
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.app.fragment.BaseFragmentActivity
import oms.mmc.liba_pay.R

class NamePayActivity : BaseFragmentActivity() {

    private var payFragment: BasePayFragment? = null

    private var mTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.pay_main_activity)
        setTransparentStatusBar(this)
        val bundle = intent.extras
        val fragmentName = intent.getStringExtra("fragmentName")
        mTitle = intent.getStringExtra("pageTitle")
        setTransparentStatusBar(this)
        setStatusBarLightMode(this)

        findViewById<CommonTopBarView>(R.id.pay_top_bar).backClickHandler = { onBackPressed() }

        // Falls back to pay_activity_title when pageTitle is absent or empty.
        var title = mTitle
        if (TextUtils.isEmpty(title)) {
            title = resources.getString(R.string.pay_activity_title)
        }
        findViewById<CommonTopBarView>(R.id.pay_top_bar).setTitle(title!!)

        try {
            val fragment = Fragment.instantiate(this, fragmentName)
            // A fragment that is not a BasePayFragment is dropped, which leaves payFragment null
            // and the container empty.
            if (fragment is BasePayFragment) {
                payFragment = fragment
                payFragment?.setArguments(bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
        payFragment?.let { replaceFragment(R.id.pay_container, it) }
    }

    /**
     * Because super is not called, no view or fragment state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存页面状态
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // payFragment must have been set in onCreate, or this throws.
        payFragment!!.onActivityResult(requestCode, resultCode, intent)

    }

    override fun onRestart() {
        super.onRestart()
        val fragment = payFragment!!
        // A restart right after feedback was shown only clears that flag. Any other restart marks
        // a return from payment.
        if (fragment.feedbackShown) {
            fragment.feedbackShown = false
        } else {
            fragment.returnedFromPay = true
        }
    }

    override fun onBackPressed() {
        if (payFragment?.shouldShowFeedback() == true) {
            return
        }
        super.onBackPressed()
    }
}
