/*
 * Shows the user's naming archive records in a list inside the base fragment's refresh layout. The
 * view model is created in onCreateView before the base class builds the view. onViewCreated then
 * gives the view model the context and two callbacks for loaded data and refresh failures,
 * attaches the adapter to archiveList, and starts a refresh. Results come back through setData,
 * which copies them into archiveList, the list the adapter holds, and redraws it, or shows the
 * empty state when there are none.
 */
package name.archive.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import name.archive.adapter.NameArchiveAdapter
import oms.mmc.liba_name.R
import oms.mmc.liba_name.function.record.ui.ArchiveRecordsLoadedCallback
import oms.mmc.liba_name.function.record.ui.ArchiveRefreshFailedCallback
import oms.mmc.liba_name.function.record.viewmodel.NameArchiveRecordViewModel
import oms.mmc.liba_pay.bean.UserNameArchiveBean

class NameArchiveRecordFragment : ArchiveRecordBaseFragment<UserNameArchiveBean, NameArchiveRecordViewModel>() {
    private var adapter: NameArchiveAdapter? = null
    private val archiveList = ArrayList<UserNameArchiveBean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this)[NameArchiveRecordViewModel::class.java]
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recordModel = viewModel as NameArchiveRecordViewModel?
        recordModel!!.context = contextWrapper
        recordModel.onDataLoaded = ArchiveRecordsLoadedCallback(this)
        recordModel.onRefreshFailed = ArchiveRefreshFailedCallback(this)
        val context = contextWrapper
        // Without a context no adapter or layout manager is attached, yet refreshData still runs,
        // so setData only fills archiveList and nothing is drawn.
        if (context != null) {
            adapter = NameArchiveAdapter(context, archiveList)
            mRlDataList.layoutManager = LinearLayoutManager(contextWrapper)
            mRlDataList.adapter = adapter
            val dividerItemDecoration = DividerItemDecoration(
                contextWrapper, LinearLayoutManager.VERTICAL
            )
            dividerItemDecoration.setDrawable(context.resources.getDrawable(R.drawable.name_bg_item_decoration))
            mRlDataList.addItemDecoration(dividerItemDecoration)
            mSmartRefreshLayout.setEnableLoadMore(false)
        }
        recordModel.refreshData()

    }

    override fun setData(list: List<UserNameArchiveBean>) {
        super.setData(list)
        if (list == null || list.isEmpty()) {
            emptyMsg()
        } else {
            showListView()
            // The same list object is cleared and refilled because the adapter holds a reference
            // to it; assigning a different list would leave the adapter showing the old rows.
            archiveList.clear()
            archiveList.addAll(list)
            adapter?.notifyDataSetChanged()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
