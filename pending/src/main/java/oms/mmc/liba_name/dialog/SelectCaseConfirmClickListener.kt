package oms.mmc.liba_name.dialog

import android.view.View
import app.lib.name.dialog.NameSelectCaseDialog

/**
 * Usable anywhere a (View) -> Unit click handler is expected. The clicked view is ignored.
 */
class SelectCaseConfirmClickListener(val dialog: NameSelectCaseDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.confirmSelection()
    }
}
