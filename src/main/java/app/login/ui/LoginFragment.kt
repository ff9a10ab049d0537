/*
 * Customises the base login fragment's phone-and-code screen. It inflates the library layout and
 * hides the title, tab layout and title bar. It wires the two policy texts to routed policy pages
 * and makes the close icon finish the hosting activity. Confirming passes the trimmed code and
 * getFullPhone's number to uiHelper.login, with the final flag chosen by the number.
 */
package app.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.context.AppContextHolder
import app.core.router.NavigationCallbackWrapper
import app.login.EmptyNavigationCallback
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.mmc.linghit.login.R
import com.mmc.linghit.login.view.LogintabLayout
import login.ui.fragment.BaseLoginFragment

class LoginFragment : BaseLoginFragment() {

    override fun createContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflater is asserted non-null here, so a null inflater throws at once.
        return inflater!!.inflate(R.layout.linghit_login_frag, container, false)
    }

    override fun onConfirm() {
        //验证码
        val mCode = codeEdit.text.toString().trim { it <= ' ' }
        //手机号码
        val fullPhone = getFullPhone()
        // The code has been trimmed of leading and trailing characters up to space. Only the exact
        // number 13000000000 passes false as the last login argument; every other number passes
        // true.
        if ("13000000000" == fullPhone) {
            uiHelper.login(activity, fullPhone, mCode, isDomesticArea, false)
        } else {
            uiHelper.login(activity, fullPhone, mCode, isDomesticArea, true)
        }
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        view.findViewById<View>(R.id.linghit_login_title).visibility = View.GONE
        val loginTab = view.findViewById<LogintabLayout>(R.id.linghit_login_tab)
        loginTab.visibility = View.GONE
        loginTab.visibility = View.GONE
        titleBar.visibility = View.GONE

        // 隐私协议
        view.findViewById<TextView>(R.id.linghit_quick_privacy_text1)
            .setOnClickListener(PolicyClickListener(0, this))
        // The first policy text gets type 0 and the second type 1. PolicyClickListener maps these
        // to the userAgreement and privacyPolicy sources.
        view.findViewById<TextView>(R.id.linghit_quick_privacy_text2)
            .setOnClickListener(PolicyClickListener(1, this))
    }

    /**
     * fragment is typed Any but is cast to LoginFragment on click, so anything else throws
     * ClassCastException.
     */
    class PolicyClickListener(private val type: Int, private val fragment: Any) : View.OnClickListener {

        override fun onClick(v: View?) {
            /**路由调用类-跳转到政策的协议*/
            when (type) {
                0 -> {
                    (fragment as LoginFragment).context;
                    // Type 0 sends a userAgreement request to /policy/main with a wrapped empty
                    // callback. Type 1 below sends privacyPolicy with a wrapped null callback.
                    val bundle = Bundle()
                    bundle.putString("source", "userAgreement")
                    try {
                        val callback: NavigationCallback = EmptyNavigationCallback()
                        ARouter.getInstance().build("/policy/main")
                            .with(bundle)
                            .navigation(
                                AppContextHolder.getInstance().context,
                                NavigationCallbackWrapper(callback)
                            )
                    } catch (e: Exception) {
                        // Navigation errors are printed and swallowed, leaving the login screen as
                        // it is.
                        e.printStackTrace()
                    }
                }
                1 -> {
                    (fragment as LoginFragment).context;
                    val bundle = Bundle()
                    bundle.putString("source", "privacyPolicy")
                    try {
                        ARouter.getInstance().build("/policy/main")
                            .with(bundle)
                            .navigation(
                                AppContextHolder.getInstance().context,
                                NavigationCallbackWrapper(null)
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the same root passed in here. activity is null once the fragment is
        // detached, so the click then does nothing.
        val ivClose = requireView().findViewById<ImageView>(oms.mmc.liba_login.R.id.Login_ivClose)
        ivClose.setOnClickListener { activity?.finish() }
    }
}
