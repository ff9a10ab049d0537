/*
 * Shared dialog-button listener that only closes the dialog, whichever button fired.
 */
package app.name.collect.dialog

import android.content.DialogInterface

object DismissDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
