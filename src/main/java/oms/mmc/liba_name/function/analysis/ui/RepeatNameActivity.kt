/*
 * Shows a name analysis for a name passed in through the intent. onCreate copies the extras into
 * the view model, then getAnalysisData asks the view model's repository to analyze them while a
 * dialog is shown. On success, the single result goes into resultsLiveData, and the data-bound
 * list renders it through the adapter built in createBindingParams. On failure, the empty view is
 * shown instead.
 */
package oms.mmc.liba_name.function.analysis.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.core.AnalysisData
import app.binding.core.BindingListAdapter
import app.binding.args.MultiTypeAdapter as BindingConfig
import app.name.analysis.binder.ChongMingUnlockBinder
import app.util.dpToPx
import dagger.hilt.android.AndroidEntryPoint
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_base.view.EmptyView
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ChongMingAnalysisBean
import oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel
import oms.mmc.liba_pay.common.CommonEnum.GenderType

@AndroidEntryPoint
class RepeatNameActivity : Hilt_RepeatNameActivity() {

    override fun createBindingParams(): BindingConfig {
        // Only ChongMingAnalysisBean is registered, which matches the one item type that
        // getAnalysisData puts into the list.
        val binderAdapter = BindingListAdapter().apply { register(ChongMingAnalysisBean::class.java, ChongMingUnlockBinder()) }
        return BindingConfig(viewModel).let {
            it.addBindingParam(1, binderAdapter)
            // Binding parameter 7 carries layout data for a vertical list. Its dp values are
            // converted to pixels here, so they follow screen density.
            it.addBindingParam(
                7,
                AnalysisData(dpToPx(10), 0, dpToPx(10), dpToPx(20), "linear_vertical_type", 0)
            )
            it
        }
    }

    override fun getLayoutId(): Int = R.layout.name_activity_repeat_name

    override fun useDataBinding() = true

    /**
     * The delegate creates the view model lazily on first access and scopes it to this activity,
     * so createBindingParams and onCreate share one instance.
     */
    private val viewModel: NameRepeatNameViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The family name is read from the "fullName" extra and the real name from "birthday". A
        // missing string extra becomes an empty string.
        val familyName = intent.getStringExtra("fullName") ?: ""
        val realName = intent.getStringExtra("birthday") ?: ""
        // Any gender value other than the male flag selects FEMALE, including a missing extra.
        val gender = if ((intent.getStringExtra("gender") ?: "") == GenderType.MALE.getGenderFlag()) GenderType.MALE else GenderType.FEMALE
        // When these int extras are absent, the defaults 1 and 0 apply.
        val selectedIndex = intent.getIntExtra("nameLength", 1)
        val sortIndex = intent.getIntExtra("nameType", 0)
        viewModel.familyName = familyName
        viewModel.realName = realName
        viewModel.gender = gender
        viewModel.selectedIndex = selectedIndex
        viewModel.sortIndex = sortIndex
        // The view model fields must be set first, because getAnalysisData reads them as the
        // request arguments.
        getAnalysisData()
    }

    private fun initView() {
        findViewById<CommonTopBarView>(R.id.Name_repeat_name_top_bar).apply {
            backClickHandler = { finish() }
            setTitle(getString(R.string.name_repeat_analyze))
        }
    }

    private fun getAnalysisData() {
        dataHolder.showDialog(this)
        viewModel.nameRepository.analyzeName(
            viewModel.familyName,
            viewModel.realName,
            viewModel.gender.getGenderFlag(),
            viewModel.selectedIndex,
            viewModel.sortIndex,
            {
                // Both callbacks dismiss the dialog, so it closes whichever way the request ends.
                dataHolder.dismissDialog()
                findViewById<EmptyView>(R.id.Name_repeat_name_ev).visibility = View.GONE
                val binders = ArrayList<Any>()
                // showMargin is cleared before the bean is listed. The bean is wrapped in a
                // one-element list because resultsLiveData holds a list of binder items.
                it.chongMingAnalysis.showMargin = false
                binders.add(it.chongMingAnalysis)
                viewModel.resultsLiveData.value = binders
            },
            { isNetWork ->
                dataHolder.dismissDialog()
                findViewById<EmptyView>(R.id.Name_repeat_name_ev).visibility = View.VISIBLE
                // The failure callback's flag picks the message: true shows the network error,
                // false shows the plain empty state.
                if (isNetWork) {
                    findViewById<EmptyView>(R.id.Name_repeat_name_ev).showNetworkError()
                } else {
                    findViewById<EmptyView>(R.id.Name_repeat_name_ev).showEmpty()
                }
            }
        )
    }

}
