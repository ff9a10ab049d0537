/*
 * Hosts the order list screen by placing one OrderListFragment into the CommonContainer view.
 */
package oms.mmc.liba_home.order

import app.home.order.OrderListFragment

import android.os.Bundle
import oms.mmc.liba_base.ui.BaseSimpleActivity
import oms.mmc.liba_name.R

class OrderListActivity : BaseSimpleActivity() {

    var fragment: OrderListFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.base_common_container_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looking up the fragment by its class-name tag first reuses one the manager restored
        // after recreation, so a second copy is not added on top.
        fragment = supportFragmentManager.findFragmentByTag(OrderListFragment::class.java.simpleName) as? OrderListFragment
        if (fragment == null) {
            fragment = OrderListFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.CommonContainer, fragment!!, OrderListFragment::class.java.simpleName)
                .commit()
        }

    }
}
