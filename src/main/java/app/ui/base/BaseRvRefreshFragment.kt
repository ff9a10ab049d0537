/*
 * Base for list screens with pull-to-refresh and load-more. After the view exists, it registers
 * itself as the view model's refreshView, looks up the list, refresh layout and empty view, and
 * routes refresh gestures to refreshData and load-more gestures to loadData. The view model then
 * calls back through the BaseRvRefreshView methods, which dismiss the loading dialog, end the
 * refresh or load-more animation, and switch to the empty view for the empty, error and
 * login-required states.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import oms.mmc.liba_base.R
import oms.mmc.liba_base.ui.BaseRvRefreshView
import oms.mmc.liba_base.view.EmptyView
import oms.mmc.liba_base.viewmodel.BaseRvViewModel

/**
 * 如果有RecyclerView的刷新需求，用这一个
 *
 */
public abstract class BaseRvRefreshFragment<T, V : BaseRvViewModel> : BaseFragment(), BaseRvRefreshView {

  lateinit var mRlDataList: RecyclerView
  lateinit var mSmartRefreshLayout: SmartRefreshLayout
  lateinit var mEmptyView: EmptyView
  /**
   * Not assigned here; a subclass must set it before onViewCreated runs, because that method uses
   * it first.
   */
  lateinit var viewModel: V

  override fun getLayoutId() = R.layout.base_fragment_rv_refresh

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.refreshView = this
    // Must run before the listeners are attached, because it assigns mSmartRefreshLayout; an
    // override that skips super leaves the lateinit views unset.
    initViews()
    mSmartRefreshLayout.setOnRefreshListener {
      viewModel.refreshData()
    }

    mSmartRefreshLayout.setOnLoadMoreListener {
      viewModel.loadData()
    }
  }

  /**
   * 初始化view
   */
  open fun initViews() {
    mRlDataList = requireView().findViewById<RecyclerView>(R.id.BaseRvRefresh_rlList)
    mSmartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.BaseRvRefresh_refreshLayout)
    mEmptyView = requireView().findViewById<EmptyView>(R.id.BaseRvRefresh_emptyView)
  }

  /**
   * 更新数据
   */
  open fun setData(list: List<T>) {
    // Only ends the loading and refresh states; filling the list is left to subclass overrides.
    loadingHelper.dismissDialog()
    finishRefresh()
  }

  /**
   * 添加数据
   */
  open fun appendData(list: List<T>) {
    finishLoadMore()
  }

  /**
   * 关闭loadMore
   */
  fun finishLoadMore() {
    mSmartRefreshLayout.finishLoadMore()
  }

  /**
   * 关闭refresh
   */
  fun finishRefresh() {
    mSmartRefreshLayout.finishRefresh()
  }

  /**
   * 没有更多的数据
   */
  override fun noMoreData() {
    loadingHelper.dismissDialog()
    // Marks the footer as exhausted, so no further load-more is offered.
    mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
  }

  /**
   * 空白数据，如果需要搜索提示等，请自行添加进去
   */
  override fun emptyMsg() {
    loadingHelper.dismissDialog()
    finishRefresh()
    finishLoadMore()
    mRlDataList.visibility = View.GONE
    mEmptyView.visibility = View.VISIBLE
    mEmptyView.showEmpty()
  }

  /**
   * 显示错误的view
   */
  override fun networkErrorView() {
    loadingHelper.dismissDialog()
    finishRefresh()
    finishLoadMore()
    mRlDataList.visibility = View.GONE
    mEmptyView.visibility = View.VISIBLE
    mEmptyView.showNetworkError()
  }

  /**
   * 关闭弹窗并结束loadMore
   */
  override fun justFinishLoadMore() {
    loadingHelper.dismissDialog()
    finishLoadMore()
  }

  override fun needLoginStatus() {
    loadingHelper.dismissDialog()
    finishRefresh()
    finishLoadMore()
    mRlDataList.visibility = View.GONE
    mEmptyView.visibility = View.VISIBLE
    // Unlike the empty and error states, this sets the tip text and image directly instead of
    // calling a show method on the empty view.
    mEmptyView.setTip("需要登录才能查看")
    mEmptyView.setImg(R.drawable.base_img_empty)
  }

  /**
   * show列表显示
   */
  open fun showListView() {
    // The empty, error and login states hide the list, and setData does not restore it, so this
    // has to be called to show the list again.
    mRlDataList.visibility = View.VISIBLE
    mEmptyView.visibility = View.GONE
  }
}
