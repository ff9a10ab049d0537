/*
 * Keeps the tabs in step with the list. On each scroll it maps the first visible row to a tab
 * index using section start positions from the activity's view model, then selects that tab. It
 * clears activity.isFirstLoad before selecting, so TabSelectedListener skips its scroll-to-section
 * jump.
 */
package app.name.analysis.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity

class AnalysisScrollListener(private val activity: NameAnalysisActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = activity.findCachedViewById(R.id.Analysis_recyclerView) as RecyclerView
        val linearLayoutManager = adapter.layoutManager as LinearLayoutManager
        // 滑动时获取第一个可见item的position
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val tabLayout = activity.findCachedViewById(R.id.Analysis_tabLayout) as TabLayout
        val viewModel = activity.viewModel
        // Branches are tested top to bottom, so row 0 always gives tab 0. For example, with
        // xingGePosition 5, a first visible row of 5 gives tab 2.
        val index: Int = when (firstVisibleItemPosition) {
            0 -> 0
            viewModel.chongMingPosition -> 1
            viewModel.xingGePosition -> 2
            viewModel.renJiPosition -> 3
            viewModel.zhiYePosition -> 4
            else -> 0
        }
        // 根据当前滑动的索引选中对应的Tab
        val tab = tabLayout.getTabAt(index)
        if (tab != null) {
            // Skipping an already selected tab keeps every scroll tick from re-running selection.
            if (!tab.isSelected) {
                activity.isFirstLoad = false
                tab.select()
            }
        }
    }
}
