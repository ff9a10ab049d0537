/*
 * Shows a paged list of generated names and lets the user sort it or open a paid upgrade.
 * onCreateView creates the view model before the base class builds the view. onViewCreated reads
 * the required arguments, sets the unlock flag and callback objects on the view model, wires the
 * adapter over the shared items list, and then starts the first load. setData replaces the list
 * contents, appendData extends them, and both switch between the list and the empty view. A sort
 * change while locked opens the payment screen, while unlocked it stores the sort and reloads.
 */
package name.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.args.MultiTypeAdapter
import app.name.list.adapter.NameListAdapter
import app.pay.launch.PayLauncher
import app.pay.ui.SuperSelectBuyFragment
import app.util.getResString
import com.linghit.pay.model.PayParams
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListItemInfoBean
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.dialog.NameSuperSelectBuyDialog
import oms.mmc.liba_name.function.namelist.ui.NameListActivity
import oms.mmc.liba_name.function.namelist.ui.NoMoreDataCallback
import oms.mmc.liba_name.function.namelist.ui.SetupDataCallback
import oms.mmc.liba_name.function.namelist.ui.ShowSuperSelectBuyCallback
import oms.mmc.liba_name.function.namelist.ui.SortTypeWindowCallback
import oms.mmc.liba_name.function.namelist.ui.SortWindowShadowHider
import oms.mmc.liba_name.function.namelist.ui.SuperSelectFuncCallback
import oms.mmc.liba_name.function.namelist.ui.SuperSelectVipCallback
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel
import oms.mmc.liba_pay.BottomGuidePayView
import oms.mmc.liba_pay.common.CommonEnum.SortType
import oms.mmc.liba_pay.R as PayR

/**
 * 名字列表Fragment
 */
class NameListFragment : BaseNameListFragment<NameListItemInfoBean, NameListViewModel>() {

    /**
     * Set only in onViewCreated; reading it earlier throws because it is lateinit. The same
     * reference is given to the view model and the adapter.
     */
    private lateinit var nameParams: NameListParamsBean

    /**
     * Never reassigned, only cleared or extended in place, and each change is followed by
     * notifyDataSetChanged on the adapter built over it.
     */
    private val items = ArrayList<NameListItemInfoBean>()

    /**
     * Stays null if onViewCreated ran without an attached activity, and the ?. calls then skip the
     * refresh silently.
     */
    var adapter: NameListAdapter? = null

    /**
     * An empty page means paging has ended and leaves items untouched; otherwise the page is added
     * at the end, so 20 held rows plus a page of 10 become 30.
     */
    override fun appendData(list: List<NameListItemInfoBean>) {
        super.appendData(list)
        when {
            list.isEmpty() -> noMoreData()
            else -> {
                showListView()
                items.addAll(list)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * An empty result clears sortChanged as well, so a later successful load is not reported as a
     * successful sort.
     */
    override fun setData(list: List<NameListItemInfoBean>) {
        super.setData(list)
        when {
            list.isEmpty() -> {
                emptyMsg()
                sortChanged = false
            }
            else -> {
                // The event fires only for the first non-empty result after sortChanged was set
                // true, and the flag is then reset.
                if (sortChanged) {
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_freename_shaixuan_success")
                    sortChanged = false
                }
                showListView()
                items.clear()
                items.addAll(list)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Pairs with showListView: the re-search button is visible only while the empty view shows.
     */
    override fun emptyMsg() {
        super.emptyMsg()
        mEmptyView.setTip(R.string.name_list_empty_result)
        // requireView throws if this runs while the fragment has no view.
        val vResearch = requireView().findViewById<TextView>(R.id.NameList_tvResearch)
        vResearch.visibility = View.VISIBLE
    }

    override fun showListView() {
        super.showListView()
        val vResearch = requireView().findViewById<TextView>(R.id.NameList_tvResearch)
        vResearch.visibility = View.GONE
    }

    /**
     * Fills the list, refresh and empty-view fields the base class works with, so they must be set
     * before any of them is used.
     */
    override fun initViews() {
        mRlDataList = requireView().findViewById(R.id.NameList_rlList)
        mSmartRefreshLayout = requireView().findViewById(R.id.NameList_refreshLayout)
        mEmptyView = requireView().findViewById(R.id.NameList_emptyView)
    }

    override fun getLayoutId(): Int {
        return R.layout.name_fragment_name_list
    }

    /**
     * Registers ListItemBinder so the data-bound item layouts can call showSortWindow and
     * toSelectFragment.
     */
    override fun createBindingParams(): MultiTypeAdapter {
        val binding = MultiTypeAdapter(viewModel)
        binding.addBindingParam(3, ListItemBinder())
        return binding
    }

    var sortChanged = false

    /**
     * The view model is assigned before the super call so that it is already set for anything the
     * base class does while creating the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this).get(NameListViewModel::class.java)//在这里完成了viewModel的初始化
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs on every resume, so the buy guide hides as soon as the view model reports unlocked, for
     * example on returning from payment.
     */
    override fun onResume() {
        super.onResume()
        if ((viewModel as NameListViewModel).isUnlocked()) {
            val vBuyGuideView = requireView().findViewById<BottomGuidePayView>(R.id.NameList_guideBuyView)
            vBuyGuideView.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a serializable "nameListParams" argument the fragment fails here with
        // IllegalArgumentException.
        nameParams = arguments?.getSerializable("nameListParams") as NameListParamsBean?
                ?: throw IllegalArgumentException("参数错误，nameParams必须要有哦")
        (viewModel as NameListViewModel).needUnlock = nameParams.isFromIndexFunc
        if (nameParams.isFromAnalysisRecommend) {
            (viewModel as NameListViewModel).needUnlock = true
            nameParams.size = 5
        }
        (viewModel as NameListViewModel).nameParams = nameParams
        (viewModel as NameListViewModel).onDataLoaded = SetupDataCallback(this)
        (viewModel as NameListViewModel).onNoMorePages = NoMoreDataCallback(this)
        (viewModel as NameListViewModel).onLoadCompleted = ShowSuperSelectBuyCallback(this)
        // With no activity, no adapter or layout manager is attached, yet loadData still runs
        // below.
        activity?.let {
            adapter = NameListAdapter(it, items, this.nameParams)
            mRlDataList.layoutManager = LinearLayoutManager(contextWrapper)
            mRlDataList.adapter = adapter
            val decoration = DividerItemDecoration(contextWrapper, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(it.resources.getDrawable(R.drawable.name_bg_item_decoration))
            mRlDataList.addItemDecoration(decoration)
        }
        // Called last so the callbacks and the adapter are in place before any result arrives.
        loadData()
    }

    fun loadData() {
        (viewModel as NameListViewModel).refreshData()
    }

    // 未解锁时先去支付，已解锁则按所选方式排序并重新加载
    fun changeSortType(type: SortType) {
        // While locked, the chosen sort is not stored and only the payment screen opens.
        if (!(viewModel as NameListViewModel).isUnlocked()) {
            activity?.let {
                val payParams: PayParams = PayLauncher.buildPayParams(it, "102430005")
                PayLauncher.startPayActivity(
                    it,
                    payParams,
                    SuperSelectBuyFragment::class.java.name,
                    getResString(PayLauncher, PayR.string.pay_activity_title)
                )
            }
        } else {
            // DEFAULT clears the sort so the request carries none; any other type sends its int
            // value.
            if (type.type == SortType.DEFAULT.type) {
                (viewModel as NameListViewModel).nameParams.sort = null
            } else {
                (viewModel as NameListViewModel).nameParams.sort = type.type
            }
            (viewModel as NameListViewModel).sortType.value = type
            // Reloads from the first page with the updated nameParams.sort.
            loadData()
        }
    }

    /**
     * Uses childFragmentManager so the dialog's lifetime is bound to this fragment, and the
     * analytics event is logged once per showing.
     */
    fun showSuperSelectBuyDialog() {
        NameSuperSelectBuyDialog(
            SuperSelectVipCallback(this),
            SuperSelectFuncCallback(this)
        ).show(childFragmentManager, NameSuperSelectBuyDialog::class.simpleName)
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_freename_gaojitanchuang_time")
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    /**
     * An inner class, so its methods can reach the fragment's view, context and activity.
     */
    inner class ListItemBinder {
        val fragment: NameListFragment
            get() = this@NameListFragment

        /**
         * Opens the sort choices under the top tip; the shadow stays until the window closes.
         */
        fun showSortWindow(currentSortType: Int) {
            // A detached fragment has no context, so the method returns before the shadow is
            // shown.
            val context = context ?: return
            requireView().findViewById<View>(R.id.NameList_sortWindowShadow).visibility = View.VISIBLE
            // The shadow hider gets this binder and the current sort type, and the popup runs it
            // from its dismiss listener.
            SortTypePopup(context, currentSortType, SortTypeWindowCallback(fragment), SortWindowShadowHider(this, currentSortType))
                .showAsDropDown(requireView().findViewById(R.id.NameList_clTopTip))
        }

        /**
         * Opens the filter panel of the list screen.
         */
        fun toSelectFragment() {
            (activity as? NameListActivity)?.showSelectFragment()
        }
    }
}
