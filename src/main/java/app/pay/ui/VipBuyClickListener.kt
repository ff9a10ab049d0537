/*
 * Forwards each onDebouncedClick from its base listener to VipBuyFragment.startPay, ignoring the
 * clicked view.
 */
package app.pay.ui

import android.view.View
import app.ui.DebouncedClickListener

internal class VipBuyClickListener(private val fragment: VipBuyFragment) :
    DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        fragment.startPay()
    }
}
