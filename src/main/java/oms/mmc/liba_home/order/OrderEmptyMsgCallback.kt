/*
 * Forwards a no-argument callback invocation to the fragment's emptyMsg.
 */
package oms.mmc.liba_home.order

import app.home.order.OrderListFragment

class OrderEmptyMsgCallback(
    private val fragment: OrderListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.emptyMsg()
    }
}
