/*
 * Reacts to tab changes. It restyles tabs through NameAnalysisActivity, logs a Umeng event for
 * tabs 1 to 4 (tab 0 logs none), and scrolls the list to the chosen section. The flag
 * activity.isFirstLoad is shared with AnalysisScrollListener, which clears it before a
 * scroll-driven selection. This listener then skips the jump and sets the flag back to true, so
 * only other selections, such as taps, move the list.
 */
package app.name.analysis.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity

class TabSelectedListener(private val activity: NameAnalysisActivity) :
    TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            NameAnalysisActivity.setTabUnselectedStyle(activity, tab)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        when (tab.position) {
            1 -> MobclickAgent.onEvent(
                BaseApplication.getAppContext(),
                "V1_0_name_jiexiye_chongming_tab"
            )
            2 -> MobclickAgent.onEvent(
                BaseApplication.getAppContext(),
                "V1_0_name_jiexiye_xingge_tab"
            )
            3 -> MobclickAgent.onEvent(
                BaseApplication.getAppContext(),
                "V1_0_name_jiexiye_renji_tab"
            )
            4 -> MobclickAgent.onEvent(
                BaseApplication.getAppContext(),
                "V1_0_name_jiexiye_zhiye_tab"
            )
        }

        // 更改样式
        NameAnalysisActivity.onTabSelectedStyle(activity, tab)

        // 切换recyclerView到制定Position位置
        if (activity.isFirstLoad) {
            // Collapses the app bar with animation, then puts the section's first row at the top.
            // Tab 0 stays at row 0. For example, tab 2 with xingGePosition 5 puts row 5 at offset
            // 0.
            val adapter = activity.findCachedViewById(R.id.Analysis_recyclerView) as RecyclerView
            val appBar = activity.findCachedViewById(R.id.Analysis_appBarLayout) as AppBarLayout
            appBar.setExpanded(false, true)
            val linearLayoutManager = adapter.layoutManager as LinearLayoutManager
            val viewModel = activity.viewModel
            var position = 0
            when (tab.position) {
                1 -> position = viewModel.chongMingPosition
                2 -> position = viewModel.xingGePosition
                3 -> position = viewModel.renJiPosition
                4 -> position = viewModel.zhiYePosition
            }
            linearLayoutManager.scrollToPositionWithOffset(position, 0)
        }
        // Reset after every selection, so the next one scrolls unless a scroll-driven selection
        // clears it again.
        activity.isFirstLoad = true
    }
}
