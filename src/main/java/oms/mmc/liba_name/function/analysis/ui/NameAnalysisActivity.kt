/*
 * Builds the name report page around NameAnalysisViewModel: onCreate copies the intent extras into
 * the view model, sets up the top bar, tabs and listeners, wires each view-model callback to
 * navigation or payment, and only then starts the load. createBindingParams maps each report bean
 * class to a card binder, and for the same-name and personality beans a linker picks a locked or
 * unlocked card from the bean's unlock flag. The companion object exposes the intent builder, the
 * view model and the two tab styles, and onPaySuccess reloads the report after a purchase.
 */
package oms.mmc.liba_name.function.analysis.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.args.MultiTypeAdapter as BindingConfig
import app.binding.core.AnalysisData
import app.binding.core.BindingListAdapter
import app.name.analysis.binder.ChineseExplainBinder
import app.name.analysis.binder.ChineseLastNameBinder
import app.name.analysis.binder.ChongMingLockBinder
import app.name.analysis.binder.ChongMingUnlockBinder
import app.name.analysis.binder.CommonUnlockBinder
import app.name.analysis.binder.FontStructureBinder
import app.name.analysis.binder.ImplicationBinder
import app.name.analysis.binder.ShiCiContentBinder
import app.name.analysis.binder.TemperamentBinder
import app.name.analysis.binder.XingGeLockBinder
import app.name.analysis.binder.XingGeUnlockBinder
import app.name.analysis.listener.AnalysisScrollListener
import app.name.analysis.listener.CollectCheckListener
import app.name.analysis.listener.TabSelectedListener
import app.name.databinding.NameAnalysisBindingImpl
import app.pay.launch.PayLauncher
import app.pay.ui.PayBuyFragment
import app.util.dpToPx
import app.util.getResString
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ChongMingAnalysisBean
import oms.mmc.liba_name.bean.HanZiJieXiBean
import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean
import oms.mmc.liba_name.bean.NameXingShiJieShiBean
import oms.mmc.liba_name.bean.ShiCiContentListBean
import oms.mmc.liba_name.bean.XingGeAnalysisBean
import oms.mmc.liba_name.bean.YinLvContentBean
import oms.mmc.liba_name.bean.ZiXingJieGouContentBean
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel
import oms.mmc.liba_name.function.analysis.viewmodel.shareRecyclerView
import oms.mmc.liba_name.function.namelist.ui.NameListActivity
import oms.mmc.liba_pay.common.CommonEnum.GenderType

/**
 * 姓名解析报告. Reads fullName, birthday (yyyyMMddHHmm), gender (flag), nameType and nameLength
 * (given-name length), loads the report and shows it as a card list with five tabs that follow
 * the scroll position.
 */
@AndroidEntryPoint
class NameAnalysisActivity : Hilt_NameAnalysisActivity() {

    /**
     * Created on first access and kept across configuration changes, like any ViewModel obtained
     * this way.
     */
    val viewModel: NameAnalysisViewModel by viewModels()

    /**
     * False while the scroll listener selects a tab, so the selection does not scroll back.
     */
    var isFirstLoad = true

    /**
     * Read once from the nameType extra (0 when absent) and passed to each load, including reloads
     * after payment.
     */
    private var nameType = 0

    override fun getLayoutId(): Int = R.layout.name_activity_name_analysis

    override fun useDataBinding() = true

    override fun createBindingParams(): BindingConfig {
        // Each row's class picks its binder; a class registered with several binders also needs a
        // linker that returns the index into its to(...) list.
        val adapter = BindingListAdapter().apply {
            register(NameCommonTitleListDecAnalysisBean::class.java, ImplicationBinder())
            register(HanZiJieXiBean::class.java, ChineseExplainBinder())
            register(NameXingShiJieShiBean::class.java, ChineseLastNameBinder())
            register(ShiCiContentListBean::class.java, ShiCiContentBinder())
            register(YinLvContentBean::class.java, TemperamentBinder())
            register(ZiXingJieGouContentBean::class.java, FontStructureBinder())
            // The class is widened to Class<Any> so the linker receives Any; the item is cast back
            // inside. A same-name bean with unlock true gets index 1, ChongMingUnlockBinder; false
            // gets 0, the lock card.
            @Suppress("UNCHECKED_CAST")
            register(ChongMingAnalysisBean::class.java as Class<Any>).to(ChongMingLockBinder(), ChongMingUnlockBinder())
                .withLinker { _, item -> if ((item as ChongMingAnalysisBean).unlock) 1 else 0 }
            // Personality has its own unlocked card; social and career share the common one.
            @Suppress("UNCHECKED_CAST")
            register(XingGeAnalysisBean::class.java as Class<Any>).to(XingGeLockBinder(), XingGeUnlockBinder(), CommonUnlockBinder())
                .withLinker { position, item ->
                    when {
                        // Locked beans always get the lock card, whatever their position.
                        !(item as XingGeAnalysisBean).unlock -> 0
                        // Compares the adapter position with viewModel.xingGePosition at bind
                        // time; an unlocked bean at position 4 when xingGePosition is 4 gets 1, at
                        // any other position 2.
                        position == viewModel.xingGePosition -> 1
                        else -> 2
                    }
                }
        }
        return BindingConfig(viewModel)
            .addBindingParam(1, adapter)
            .addBindingParam(7, AnalysisData(dpToPx(10), dpToPx(10), dpToPx(10), 0, "linear_vertical_type", dpToPx(15)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras reach the view model before loadAnalysis runs at the end of onCreate; a
        // missing name or birthday becomes an empty string.
        viewModel.nameFilter = intent.getStringExtra("fullName") ?: ""
        viewModel.birthday = intent.getStringExtra("birthday") ?: ""
        // Only the FEMALE flag gives female; a missing or different value reads as male.
        viewModel.gender = if (intent.getStringExtra("gender") == GenderType.FEMALE.genderFlag) GenderType.FEMALE else GenderType.MALE
        // Defaults to 1 when the extra is missing.
        viewModel.givenNameNum = intent.getIntExtra("nameLength", 1)
        nameType = intent.getIntExtra("nameType", 0)

        findViewById<CommonTopBarView>(R.id.Analysis_topBar).backClickHandler = { finish() }
        // Hands the report's RecyclerView to shareRecyclerView with a no-op completion.
        findViewById<CommonTopBarView>(R.id.Analysis_topBar).rightMenuClickHandler = {
            shareRecyclerView(findViewById(R.id.Analysis_recyclerView), this) {}
        }

        val tabLayout = findViewById<TabLayout>(R.id.Analysis_tabLayout)
        listOf("总评", "重名", "性格", "人际", "职业").forEach {
            val tab = tabLayout.newTab()
            tab.customView = TextView(this).apply { text = it }
            setTabUnselectedStyle(this, tab)
            // Added unselected, so no selection fires while the five tabs are built; all start in
            // the unselected style.
            tabLayout.addTab(tab, false)
        }
        // The first tab is selected before the listener is added, so the page opens expanded.
        tabLayout.getTabAt(0)?.let {
            it.select()
            // Styled by hand because no listener is attached yet to do it.
            onTabSelectedStyle(this, it)
        }
        tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        findViewById<RecyclerView>(R.id.Analysis_recyclerView).addOnScrollListener(AnalysisScrollListener(this))

        // findBinding returns null when the list view has no data binding, and then the collect
        // checkbox gets no listener.
        val binding = DataBindingUtil.findBinding<NameAnalysisBindingImpl>(findViewById(R.id.Analysis_recyclerView))
        binding?.topNameInfo?.checkBox?.setOnCheckedChangeListener(CollectCheckListener(this))
        // The list that opened this page (request 1001) refreshes its hearts when one changed here.
        viewModel.collectedLiveData.observe(this) { setResult(Activity.RESULT_OK) }
        // Any new report data closes the loading dialog, on the first load and on reloads alike.
        viewModel.analysisListLiveData.observe(this) { dataHolder.dismissDialog() }

        viewModel.paramsCallback = { startActivity(NameListActivity.createIntent(this, it)) }
        viewModel.unlockCallback = { payForSuperSelect() }
        viewModel.renameCallback = { payForCommonTools() }
        // Opens the pay page with PayBuyFragment as its content and the pay title string.
        viewModel.moreCallback = {
            PayLauncher.startPayActivity(
                this,
                PayLauncher.buildPayParams(this, "102430004"),
                PayBuyFragment::class.java.name,
                getResString(PayLauncher, oms.mmc.liba_pay.R.string.pay_activity_title)
            )
        }
        viewModel.poemDictionaryCallback = { startActivity(VerseDecActivity.createIntent(this, it)) }
        viewModel.allPoemsCallback = {
            startActivity(Intent(this, VerseListActivity::class.java).putExtra("shiCiContentListBean", it))
        }
        // Started last, after the view model has its inputs and the observers are in place.
        loadAnalysis()
    }

    private fun loadAnalysis() {
        dataHolder.showDialog(this)
        // The lambda takes isNetError: true shows the network-error toast, false the empty-data
        // toast; the dialog is also closed by the list observer when data arrives.
        viewModel.loadAnalysis(nameType) { isNetError ->
            dataHolder.dismissDialog()
            dataHolder.showToast(if (isNetError) R.string.base_common_network_error else R.string.base_common_empty_data)
        }
    }

    /**
     * A purchase made from this page (same-name, deep analysis or advanced filter) takes effect at
     * once: the report is loaded again and its cards are rebuilt with the new unlock state.
     */
    override fun onPaySuccess() {
        dataHolder.showToast(R.string.name_buy_success_tip)
        loadAnalysis()
    }

    /**
     * Looks the view up anew on each call.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        @JvmStatic
        fun createIntent(context: Context, name: String, birthday: String, gender: String, type: Int, givenNameNum: Int): Intent {
            val intent = Intent(context, NameAnalysisActivity::class.java)
            intent.putExtra("fullName", name)
            intent.putExtra("birthday", birthday)
            intent.putExtra("gender", gender)
            intent.putExtra("nameType", type)
            intent.putExtra("nameLength", givenNameNum)
            return intent
        }

        // Lets Java callers and other classes reach the activity's view model.
        @JvmStatic
        fun getViewModelOf(activity: NameAnalysisActivity): NameAnalysisViewModel = activity.viewModel

        // Like onTabSelectedStyle, does nothing for a tab whose custom view is not a TextView.
        @JvmStatic
        fun setTabUnselectedStyle(activity: NameAnalysisActivity, tab: TabLayout.Tab) {
            (tab.customView as? TextView)?.apply {
                setTextColor(activity.resources.getColor(R.color.base_main_text_color_black))
                typeface = Typeface.DEFAULT
            }
        }

        @JvmStatic
        fun onTabSelectedStyle(activity: NameAnalysisActivity, tab: TabLayout.Tab) {
            (tab.customView as? TextView)?.apply {
                setTextColor(activity.resources.getColor(R.color.base_main_color_red))
                typeface = Typeface.DEFAULT_BOLD
            }
        }
    }
}
