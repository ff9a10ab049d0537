/*
 * Shows a dialog built from base_dialog_loading that the user cannot cancel, and exposes its tip
 * TextView so callers can change the text after construction.
 */
package app.core.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import oms.mmc.liba_base.R

class LoadingDialog(context: Context) : CenteredDialog(context) {
    var tvTip: TextView

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.base_dialog_loading, null)
        tvTip = view.findViewById(R.id.Loading_tvTip)
        setContentView(view)
        setCancelable(false)
    }
}
