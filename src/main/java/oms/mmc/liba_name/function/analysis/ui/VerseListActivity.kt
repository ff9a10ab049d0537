/*
 * Lists the poem entries carried by a serializable ShiCiContentListBean and opens VerseDecActivity
 * for an entry when asked. parseIntent attaches a click handler to each ShiCiDianGuBean, then
 * publishes the list to the view model. The view model's LiveData feeds the data-bound list whose
 * adapter is built in createBindingParams.
 */
package oms.mmc.liba_name.function.analysis.ui

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.core.AnalysisData
import app.binding.core.BindingListAdapter
import app.binding.args.MultiTypeAdapter as BindingConfig
import app.name.analysis.binder.ShiCiDianGuBinder
import app.util.dpToPx
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ShiCiContentListBean
import oms.mmc.liba_name.bean.ShiCiDianGuBean
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel

@AndroidEntryPoint
class VerseListActivity : Hilt_VerseListActivity() {

    override fun createBindingParams(): BindingConfig {
        // ShiCiDianGuBean is the only registered type, which matches the items placed in
        // verseListLiveData.
        val mBinderAdapter: BindingListAdapter =
            BindingListAdapter().apply { register(ShiCiDianGuBean::class.java, ShiCiDianGuBinder()) }
        return BindingConfig(viewModel).let {
            it.addBindingParam(1, mBinderAdapter)
            // Only the last layout value is non-zero; it is converted from 15 dp to pixels.
            it.addBindingParam(
                7,
                AnalysisData(0, 0, 0, 0, "linear_vertical_type", dpToPx(15))
            )
            it
        }
    }

    override fun getLayoutId(): Int = R.layout.name_activity_verse_list

    override fun useDataBinding() = true

    private val viewModel: NameVerseListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parseIntent reads a required extra, and a missing one makes its non-null cast throw.
        parseIntent()
        initView()
    }

    private fun initView() {
        findViewById<CommonTopBarView>(R.id.Name_verse_list_top_bar).backClickHandler = { finish() }
    }

    private fun parseIntent() {
        val bundle = intent.extras
        val shiCiContentListBean = bundle?.getSerializable("shiCiContentListBean") as ShiCiContentListBean
        val verseList = shiCiContentListBean.dec.shiCiDianGuList
        // Each handler logs an analytics event and then starts VerseDecActivity with its own bean,
        // so a click opens that entry.
        verseList.forEach { bean ->
            bean.originTextClick = {
                MobclickAgent.onEvent(
                    BaseApplication.getAppContext(),
                    "V1_0_name_shici_list_chakanyuanwen"
                )
                startActivity(VerseDecActivity.createIntent(this, bean))
            }
        }
        // The list is published only after every bean has its handler, so no item reaches the view
        // without one.
        viewModel.verseListLiveData.value = verseList
    }

}
