/*
 * Shows a one-button guide dialog. Its confirm button logs an event, dismisses the dialog and runs
 * onConfirm. The click handler and a display event are both set up in onViewCreated, after the
 * base class has created the view.
 */
package oms.mmc.liba_name.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.ui.dialog.BaseDialogFragment
import app.util.setNoDoubleClick
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.R

class NameFirstEmptyArchiveGuideDialog(
    private val onConfirm: () -> Unit = {},
) :
    BaseDialogFragment(true) {
    override fun getLayoutId(): Int {
        return R.layout.name_dialog_first_empty_archive_guide
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click event is sent before dismiss, and onConfirm runs last, after the dialog is
        // already closing.
        requireView().findViewById<TextView>(R.id.GuideArchive_tvConfirm).setNoDoubleClick {
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_licaihua_mianfeiqiming")
            dismiss()
            onConfirm.invoke()
        }

        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_qidong_licaihua_tanchuan")
    }

    override fun clearViewCache() {
    }
}
