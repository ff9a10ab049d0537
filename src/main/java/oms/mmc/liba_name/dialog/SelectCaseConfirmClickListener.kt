/*
 * Click handler that forwards a view click to onConfirm of the SelectCaseDialog it was built with.
 */
package oms.mmc.liba_name.dialog

import android.view.View
import app.name.dialog.SelectCaseDialog

class SelectCaseConfirmClickListener(val dialog: SelectCaseDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.onConfirm()
    }
}
