/*
 * Routes a loaded page of orders to the fragment, appending when the flag is true and otherwise
 * replacing the shown data.
 */
package oms.mmc.liba_home.order

import app.home.order.OrderListFragment

import com.linghit.pay.model.PayOrderModel

class OrderListDataCallback(
    private val fragment: OrderListFragment
) : (List<PayOrderModel>, Boolean) -> Unit {
    override fun invoke(list: List<PayOrderModel>, hasMore: Boolean) {

        if (hasMore) { //有数据，追加到 listView最下面
            fragment.appendData(list)
        } else {
            fragment.setData(list)
        }
    }
}
