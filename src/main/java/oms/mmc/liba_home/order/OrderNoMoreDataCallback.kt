package oms.mmc.liba_home.order

import app.home.order.OrderListFragment

class OrderNoMoreDataCallback(
    private val fragment: OrderListFragment
) : () -> Unit {
    /**
     * Runs when paging passes the last page, or when a next page is empty.
     */
    override fun invoke() {
        fragment.noMoreData()
    }
}
