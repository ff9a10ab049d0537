/*
 * Shows the user's paid orders in a refreshable list, creating its OrderListViewModel before the
 * base class builds the view. Once the view exists, it wires the view model's callbacks back into
 * this fragment, attaches an OrderListAdapter over the local orders list and requests page 1.
 * setData replaces the list and appendData adds to it, and each then notifies the adapter. An
 * empty result shows the empty message or the no-more-data state instead.
 */
package app.home.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.linghit.pay.model.PayOrderModel
import app.binding.args.MultiTypeAdapter
import app.ui.base.BaseRvRefreshFragment
import oms.mmc.liba_base.view.CommonTopBarView
import oms.mmc.liba_home.R
import oms.mmc.liba_home.order.OrderListDataCallback
import oms.mmc.liba_home.order.OrderListViewModel

/**
 * Fragment that shows order list
 */
class OrderListFragment : BaseRvRefreshFragment<PayOrderModel, OrderListViewModel>() {

    /**
     * Backing list shared with the adapter by reference; only setData and appendData change it.
     */
    private val orders = mutableListOf<PayOrderModel>()
    private var adapter: OrderListAdapter? = null

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.home_fragment_order_list

    fun createAdapter() = MultiTypeAdapter(viewModel)

    fun enableRefresh(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before super.onCreateView so that the viewModel field is already set while the
        // base class builds the view.
        val viewModel = ViewModelProvider(this)[OrderListViewModel::class.java]
        this.viewModel = viewModel

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.context = context
        viewModel.listCallback = OrderListDataCallback(this)
        viewModel.noMoreDataCallback = this::noMoreData
        viewModel.failureCallback = this::emptyMsg

        val topBar = requireView().findViewById<CommonTopBarView>(R.id.OrderList_topBar)
        topBar.backClickHandler = { activity?.onBackPressed() }

        // The adapter and divider are set up only when the fragment has a context; otherwise the
        // list is left without an adapter.
        val ctx = context
        if (ctx != null) {
            adapter = OrderListAdapter(ctx, orders)
            mRlDataList.layoutManager = LinearLayoutManager(context)
            mRlDataList.adapter = adapter

            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(ctx.resources.getDrawable(R.drawable.name_bg_item_decoration))
            mRlDataList.addItemDecoration(decoration)
        }

        viewModel.run {
            currentPage = 1
            loadOrders(false)
        }
    }

    override fun appendData(list: List<PayOrderModel>) {
        super.appendData(list)
        // An empty page means paging has finished, so the existing rows stay as they are.
        if (list.isEmpty()) {
            this.noMoreData()
            return
        }
        showListView()
        orders.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun setData(list: List<PayOrderModel>) {
        super.setData(list)
        // An empty first load shows the empty message and leaves any earlier rows in place rather
        // than clearing them.
        if (list.isEmpty()) {
            this.emptyMsg()
            return
        }
        showListView()
        orders.clear()
        orders.addAll(list)
        adapter?.notifyDataSetChanged()
    }
}
