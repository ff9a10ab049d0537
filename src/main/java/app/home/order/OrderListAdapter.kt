/*
 * Binds a list of paid orders to RecyclerView rows, one row for each element of the list it was
 * given. onCreateViewHolder inflates the row layout and wraps it in OrderViewHolder, which looks
 * up its three text views once. onBindViewHolder then formats the order id, subject and paid time
 * into those views through string resources. The adapter holds the caller's list reference, so the
 * owner must call a notify method after changing that list.
 */
package app.home.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linghit.pay.model.PayOrderModel
import oms.mmc.liba_home.R

/**
 * Adapter used by [OrderListFragment] to show order items in the [RecyclerView]
 * [OrderListFragment] 中用来将订单列表在 [RecyclerView] 中显示的
 * Adapter
 */
class OrderListAdapter(private val context: Context, private val orders: List<PayOrderModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns OrderViewHolder; any other holder
        // type would throw ClassCastException here.
        val viewHolder = holder as OrderViewHolder
        val order = orders[position]
        val orderId = order.orderId
        val subject = order.subject
        val paidAt = order.paidAt
        viewHolder.orderNumView.text =
            context.resources.getString(R.string.home_order_order_num, orderId)
        viewHolder.productNameView.text =
            context.resources.getString(R.string.home_order_order_product_name, subject)
        viewHolder.orderTimeView.text =
            context.resources.getString(R.string.home_order_order_time, paidAt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.home_item_order_list, parent, false)
        return OrderViewHolder(view)
    }

    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val orderNumView: TextView = itemView.findViewById(R.id.OrderListItem_tvOrderNum)
        val productNameView: TextView = itemView.findViewById(R.id.OrderListItem_tvProductName)
        val orderTimeView: TextView = itemView.findViewById(R.id.OrderListItem_tvOrderTime)
    }

}
