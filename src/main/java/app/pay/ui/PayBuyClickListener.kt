/*
 * Forwards each onDebouncedClick from its base listener to PayBuyFragment.startPay, ignoring the
 * clicked view.
 */
package app.pay.ui

import android.view.View
import app.ui.DebouncedClickListener

internal class PayBuyClickListener(private val fragment: PayBuyFragment) :
    DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        fragment.startPay()
    }
}
