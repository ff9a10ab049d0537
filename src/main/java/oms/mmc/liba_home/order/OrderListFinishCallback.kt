/*
 * Closes the fragment's host activity when invoked, skipping this if none is attached.
 */
package oms.mmc.liba_home.order

import app.home.order.OrderListFragment

class OrderListFinishCallback(
    private val fragment: OrderListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
