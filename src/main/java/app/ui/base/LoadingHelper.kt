/*
 * Keeps at most one loading dialog, created on the first showDialog and reused while it is held,
 * and shows toasts through the application context.
 */
package app.ui.base

import android.content.Context
import android.widget.Toast
import app.toast.impl.ToastHolder
import app.core.ui.dialog.LoadingDialog
import app.util.getResString
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_base.R

/**
 * loading helper
 *
 */

class LoadingHelper {

  var dialog: LoadingDialog? = null

  /**
   * A null context is ignored; the default text is read from resources on every call.
   */
  fun showDialog(context: Context?, content: String = getResString(this, R.string.base_footer_loading)) {
    if (context == null) return
    if (null == dialog) {
      dialog = LoadingDialog(context)
    }
    dialog?.tvTip?.setText(content)
    dialog?.show()
  }

  fun dismissDialog() {
    if (dialog != null && dialog!!.isShowing) {
      dialog!!.cancel()
      // The reference is cleared only after a visible dialog is cancelled, so a dialog that was
      // already hidden is kept for the next showDialog.
      dialog = null
    }
  }

  fun showToast(resId: Int) {
    // Returns silently when no application context is available.
    val context = BaseApplication.getAppContext() ?: return
    ToastHolder.instance.showMsg(context, context.resources.getString(resId))
  }
}
