/*
 * Shows a list of popular entries whose kind depends on dataType, read from the fragment
 * arguments: 0 names, 1 characters, 2 pronunciations. On view creation it copies the stored
 * archive's family name and birthday into the view model, hooks up the view model's callbacks,
 * builds a PopularNameAdapter over the shared items list and then asks the view model to refresh.
 * Results come back through setData, which replaces items, or appendData, which extends them, and
 * both then notify the adapter. Tapping a row calls jump2Detail, which fills name parameters from
 * the archive and opens the analysis or name-list screen chosen by dataType.
 */
package app.popular.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.args.MultiTypeAdapter
import app.contact.store.ContactManager
import name.popular.adapter.PopularNameAdapter
import com.umeng.analytics.MobclickAgent
import app.util.getDateToString
import app.util.getDefaultNameParams
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NamePopularItemInfoBean
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity
import oms.mmc.liba_name.function.namelist.ui.NameListActivity
import oms.mmc.liba_name.function.popular.ui.NamePopularListFragmentDataObserver
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel

/**
 * 流行名字列表
 *
 */
class PopularNameListFragment : PopularListBaseFragment<NamePopularItemInfoBean, NamePopularListViewModel>() {
    /**
     * 页面数据
     */
    private val items = ArrayList<NamePopularItemInfoBean>()

    /**
     * 页面适配器
     */
    private var adapter: PopularNameAdapter? = null

    /**
     * 页面数据类型，决定页面点击事件的反馈，0:姓名解析，1:用字推荐，2:读音推荐
     */
    var dataType = 0

    /**
     * 初始化相关参数
     */
    override fun createBindingParams(): MultiTypeAdapter {
        // The adapter is built from viewModel, so viewModel must already be assigned when this
        // runs; the placeholder gives the adapter a way back to this fragment.
        val adapter = MultiTypeAdapter(viewModel)
        adapter.register(3, PopularListPlaceholder())
        return adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.name_fragment_name_popular_list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // viewModel is assigned before delegating to super.onCreateView, so it is ready before any
        // base-class view setup runs.
        viewModel = ViewModelProvider(this)[NamePopularListViewModel::class.java]
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing archive finishes the host activity; otherwise its family name and birthday
        // seed the queries the view model makes.
        val archive = ContactManager().archiveBean
        if (null == archive) {
            activity?.finish()
        } else {
            viewModel.familyName = archive.familyName
            viewModel.mBirthday = getDateToString(archive.birthday)
        }
        // A missing bundle or missing key both fall back to 0, which is the name-analysis mode.
        dataType = if (arguments != null) arguments!!.getInt("dataType", 0) else 0
        viewModel.context = contextWrapper
        viewModel.nameType = dataType

        //流行列表接口数据返回时
        viewModel.onDataLoaded = NamePopularListFragmentDataObserver(this)

        //没有更多数据时
        viewModel.onNoMoreData = { noMoreData() }

        // When contextWrapper is null, no adapter or layout manager is set up; appendData and
        // setData still work because they only call adapter through a null-safe call.
        contextWrapper?.let { context ->
            //根据数据类型显示按钮文字
            val btnTitle = when (dataType) {
                // Only mode 0 gets the analysis button title; modes 1 and 2 share the
                // recommendation title.
                0 -> resources.getString(R.string.name_popular_list_name_analysis)
                else -> resources.getString(R.string.name_popular_list_name_recommend)
            }
            // The adapter holds the same items list that appendData and setData change, so those
            // methods only need to mutate items and notify it.
            adapter = PopularNameAdapter(context, items, btnTitle) { jump2Detail(it) }
            mRlDataList.layoutManager = LinearLayoutManager(contextWrapper)
            mRlDataList.adapter = adapter
            val decoration = DividerItemDecoration(contextWrapper, DividerItemDecoration.VERTICAL)
            val shape = context.resources.getDrawable(R.drawable.name_bg_item_decoration)
            decoration.setDrawable(shape)
            mRlDataList.addItemDecoration(decoration)
        }
        // Loading starts only after the callbacks above are set, so the first result is not
        // missed.
        viewModel.refreshData()
    }

    /**
     * 初始化控件
     */
    override fun initViews() {
        mRlDataList = requireView().findViewById(R.id.NamePopularList_rlList)
        mSmartRefreshLayout = requireView().findViewById(R.id.NamePopularList_refreshLayout)
        mEmptyView = requireView().findViewById(R.id.NamePopularList_emptyView)
    }

    /**
     * An empty page means paging is finished, so noMoreData is shown instead of changing the list.
     */
    override fun appendData(list: List<NamePopularItemInfoBean>) {
        super.appendData(list)
        if (list.isNotEmpty()) {
            showListView()
            items.addAll(list)
            adapter?.notifyDataSetChanged()
        } else {
            noMoreData()
        }
    }

    /**
     * Unlike appendData, a non-empty result replaces all rows, and an empty result shows the empty
     * state rather than the no-more-data state.
     */
    override fun setData(list: List<NamePopularItemInfoBean>) {
        super.setData(list)
        if (list.isNotEmpty()) {
            showListView()
            items.clear()
            items.addAll(list)
            adapter?.notifyDataSetChanged()
        } else {
            emptyMsg()
        }
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    /**
     * 点击事件处理
     * @param item NamePopularItemInfoBean
     */
    fun jump2Detail(item: NamePopularItemInfoBean) {
        var intent: Intent? = null
        val contactManager = ContactManager()
        val archiveBean = contactManager.archiveBean
        // Without a stored archive, a tap does nothing.
        if (archiveBean != null) { // 添加缓存信息到一些公共字段上
            val params = getDefaultNameParams(this)
            params.run {
                family_name = archiveBean.familyName
                birthday = getDateToString(archiveBean.birthday)
                gender = viewModel.gender.genderFlag
                // Pronunciation mode sets given_name_num to 0; the other modes set it to 2.
                given_name_num = if (dataType == 2) 0 else 2
                type = 1
                han_zi
            }

            contextWrapper?.let { context ->
                when (dataType) {
                    0 -> { //姓名解析页面
                        // Joins the entry's characters into one string; for example, ["王","小","明"]
                        // becomes "王小明", and with family name "王" (length 1) givenNameCount is 3 −
                        // 1 = 2.
                        val flatName = item.zi?.fold("") { acc, c -> acc + c } ?: ""
                        val givenNameCount = flatName.length - params.family_name.length
                        intent = NameAnalysisActivity.createIntent(
                            context,
                            flatName,
                            params.birthday,
                            params.gender,
                            0,
                            givenNameCount
                        )
                        MobclickAgent.onEvent(
                            BaseApplication.getAppContext(),
                            "V1_0_liuxingmingzi_list_jiexi"
                        )
                    }
                    1 -> { //用字推荐页面
                        // Only the first character of the entry is passed as han_zi.
                        params.han_zi = item.zi?.get(0)
                        intent = NameListActivity.createIntent(context, params)
                        MobclickAgent.onEvent(
                            BaseApplication.getAppContext(),
                            "V1_0_liuxingyongzi_list_tuijian"
                        )
                    }
                    2 -> { //读音推荐页面
                        // Reads the first pinyin entry, so this branch relies on pingYin being
                        // non-empty; a second entry, when present, fills second_name as well.
                        params.first_name.pin_yin = item.pingYin[0]
                        if (item.pingYin.size > 1) {
                            params.second_name.pin_yin = item.pingYin[1]
                        }
                        intent = NameListActivity.createIntent(context, params)
                        MobclickAgent.onEvent(
                            BaseApplication.getAppContext(),
                            "V1_0_liuxingduyin_list_tuijian"
                        )
                    }
                    else -> {}
                }
                // Any dataType other than 0 to 2 leaves intent null, so nothing is started.
                intent?.let { startActivity(it) }
            }
        }
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        /**
         * dataType: 0 names, 1 single characters, 2 pronunciations; args may carry more arguments.
         */
        @JvmStatic
        fun newInstance(dataType: Int, args: Bundle?): PopularNameListFragment {
            val fragment = PopularNameListFragment()
            // When args is given, that same bundle is changed and used, and any "dataType" already
            // in it is overwritten by the parameter.
            fragment.arguments = (args ?: Bundle()).apply { putInt("dataType", dataType) }
            return fragment
        }

        // Gives static callers, such as Java code, access to the fragment's view model.
        @JvmStatic
        fun viewModelOf(fragment: PopularNameListFragment): NamePopularListViewModel = fragment.viewModel
    }

    /**
     * 占位类
     *
     */
    inner class PopularListPlaceholder {
        @JvmField
        val fragment = this@PopularNameListFragment
    }
}
