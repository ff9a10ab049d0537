package oms.mmc.liba_home.order

class OrderListFragmentSetupViewModel3(
    private val fragment: OrderListFragment
) : () -> Unit {
    /**
     * Runs when a request fails, or when a refresh returns no orders.
     */
    override fun invoke() {
        fragment.emptyMsg()
    }
}
