/*
 * Forwards each onDebouncedClick from its base listener to SuperSelectBuyFragment.startPay; the
 * clicked view is unused.
 */
package app.pay.ui

import android.view.View
import app.ui.DebouncedClickListener

internal class SuperSelectClickListener(private val fragment: SuperSelectBuyFragment) :
    DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        fragment.startPay()
    }
}
