/*
 * Hosts the name list. onCreate reads the NameListParamsBean extra that createIntent stores,
 * passes it to a NameListFragment, and wires the top bar and the shadow view. The filter button
 * slides a NameParamsSelectFragment in over the list behind a fading shadow; a shadow tap, the
 * back key or hideSelectFragment slides it out again. isSelectShowing links these paths and tells
 * onBackPressed whether to close the selector or leave the screen. Pay results come back through
 * onActivityResult, which redraws the list adapter, and onPaySuccess, which hides the bottom buy
 * bar.
 */
package oms.mmc.liba_name.function.namelist.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import name.list.ui.NameListFragment
import name.list.ui.ShadowHideListener
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_pay.BottomGuidePayView

@AndroidEntryPoint
class NameListActivity : Hilt_NameListActivity() {

    /**
     * Read from the intent in onCreate. It is handed to the selector when the selector is first
     * created and rebound with !! on every later show, so a null value throws on the second show.
     */
    var params: NameListParamsBean? = null
    /**
     * Created on the first showSelectFragment call and from then on only shown or hidden, never
     * removed here.
     */
    private var selectFragment: NameParamsSelectFragment? = null
    var listFragment: NameListFragment? = null

    /**
     * Set by showSelectFragment and cleared by hideSelectFragment; onBackPressed reads it.
     */
    private var isSelectShowing: Boolean = false

    override fun getLayoutId(): Int = R.layout.name_activity_name_list

    companion object {
        @JvmStatic
        fun createIntent(context: Context, bean: NameListParamsBean?): Intent {
            val intent = Intent(context, NameListActivity::class.java)
            intent.putExtra("nameListParams", bean)
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 returning RESULT_OK redraws the current rows; no data is reloaded
        // here.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            listFragment?.adapter?.notifyDataSetChanged()
        }

    }

    public override fun onBackPressed() {
        if (isSelectShowing) {
            hideSelectFragment()
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params: NameListParamsBean? = intent.getSerializableExtra("nameListParams") as NameListParamsBean?
        this.params = params

        // 将NameListFragment加入到页面中
        val bundle = Bundle()
        bundle.putSerializable("nameListParams", params)
        // Looking up by tag first means a recreated activity reuses the fragment that the
        // FragmentManager restored, instead of adding a duplicate; that restored fragment keeps
        // its earlier arguments.
        listFragment = supportFragmentManager.findFragmentByTag(NameListFragment::class.java.simpleName) as NameListFragment?
        if (listFragment == null) {
            listFragment = NameListFragment()
            listFragment?.arguments = bundle

            val transaction = supportFragmentManager.beginTransaction()
            // 添加Fragment
            transaction.add(R.id.NameList_flContainer, listFragment!!, NameListFragment::class.java.simpleName)
            transaction.commit()
        }


        findViewById<CommonTopBarView>(R.id.NameList_topBar).backClickHandler = {
            finish()
        }

        findViewById<CommonTopBarView>(R.id.NameList_topBar).rightMenuClickHandler = {
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_freename_list_shaixuanmingzi")
            showSelectFragment()
        }

        // 遮罩层
        findViewById<View>(R.id.NameList_viewShadow).setOnClickListener {
            hideSelectFragment()
        }

        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_freename_list")
    }

    public override fun onResume() {
        super.onResume()
        listFragment?.onResume()
    }

    override fun onPaySuccess() {
        // 关闭引导
        listFragment?.let {
            val guideBuyView = it.requireView().findViewById<View>(R.id.NameList_guideBuyView) as BottomGuidePayView
            guideBuyView.visibility = View.GONE
        }

        // 消息提示
        dataHolder.showToast(R.string.name_buy_success_tip)
    }

    /**
     * The first call adds a new selector that carries params as arguments; later calls show that
     * same instance and rebind params.
     */
    fun showSelectFragment() {
        // 显示Fragment
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
            .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
        val f1 = selectFragment
        if (f1 == null) {
            val params: NameListParamsBean? = params
            val fragment: NameParamsSelectFragment = NameParamsSelectFragment()
            val args = Bundle()
            args.putSerializable("nameParams", params)
            fragment.arguments = args
            this.selectFragment = fragment
            transaction.add(R.id.NameList_flSelectFragmentContainer, fragment, NameParamsSelectFragment::class.java.simpleName)
            transaction.commit()
        } else {
            transaction.show(f1)
            transaction.commit()
            // commit only schedules the show, so the rebind runs before the show is applied;
            // params!! throws if the intent held no bean.
            f1.bindNameParams(params!!)
        }

        isSelectShowing = true

        // 显示遮罩层
        val animator = ObjectAnimator.ofFloat(findViewById<View>(R.id.NameList_viewShadow), "alpha", 0f, 1f)
        animator.duration = 400
        animator.start()
        findViewById<View>(R.id.NameList_viewShadow).visibility = View.VISIBLE


    }

    /**
     * Does nothing if the selector was never created. Otherwise it hides the selector when it is
     * added, clears the flag and fades the shadow from 1 to 0 over 400 ms.
     */
    fun hideSelectFragment() {
        // 隐藏Fragment
        val fragment: Fragment? = selectFragment
        if (fragment != null) {
            if (fragment.isAdded) {
                val manager = supportFragmentManager
                val transaction = manager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                selectFragment?.let {
                    transaction.hide(it)
                }
                transaction.commit()
            }

            isSelectShowing = false

            val animator = ObjectAnimator.ofFloat(findViewById<View>(R.id.NameList_viewShadow), "alpha", 1f, 0f)
            animator.duration = 400
            animator.start()
            animator.addUpdateListener(ShadowHideListener(this))
        }
    }
}
