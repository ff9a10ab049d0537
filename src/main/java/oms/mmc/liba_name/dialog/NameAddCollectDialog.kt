/*
 * Collects a person's details through InputUserInfoLayout and hands them to onConfirm. Before use,
 * the shared input layout is changed: white row backgrounds are set, the name row is shown and the
 * gender row is hidden. Confirm reads the input. Only a non-null result closes the dialog and
 * reaches the callback. onStart stretches the window to full size.
 */
package oms.mmc.liba_name.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ui.dialog.BaseDialogFragment
import app.util.setNoDoubleClick
import oms.mmc.liba_name.R
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.liba_pay.bean.UserNameArchiveBean

class NameAddCollectDialog(
    private val onConfirm: (UserNameArchiveBean) -> Unit = {},
) :
    BaseDialogFragment(true) {
    override fun getLayoutId(): Int {
        return R.layout.name_dialog_add_collect
    }

    override fun initView() {
        closeView = view?.findViewById<ImageView>(R.id.AddCollectDialog_ivClose)
        val inputLayout =
            requireView().findViewById<InputUserInfoLayout>(R.id.AddCollectDialog_inputLayout)
                .apply {
                    // Sets the layout's userInfoType before its rows are restyled and shown or
                    // hidden below.
                    userInfoType = 5
                    findViewById<ConstraintLayout>(R.id.CommonUserInfo_clFamilyName).setBackgroundResource(
                        R.drawable.name_input_user_info_item_background_white
                    )
                    findViewById<ConstraintLayout>(R.id.CommonUserInfo_clName).setBackgroundResource(
                        R.drawable.name_input_user_info_item_background_white
                    )
                    findViewById<ConstraintLayout>(R.id.CommonUserInfo_clBirth).setBackgroundResource(
                        R.drawable.name_input_user_info_item_background_white
                    )
                    // The name row is forced visible and the gender row removed, whatever the
                    // layout's own defaults are.
                    findViewById<ConstraintLayout>(R.id.CommonUserInfo_clName).visibility =
                        View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.CommonUserInfo_clGender).visibility =
                        View.GONE
                }

        requireView().findViewById<TextView>(R.id.AddCollectDialog_tvConfirm).setNoDoubleClick {
            // A null result from getUserInputInfo leaves the dialog open and skips onConfirm, so
            // incomplete input never reaches the caller.
            val userInfo = inputLayout.getUserInputInfo()
            if (userInfo != null) {
                dismiss()
                onConfirm.invoke(userInfo)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // setLayout and setGravity run in onStart, after super.onStart(), when the dialog window
        // exists. Both calls are skipped through the null-safe chain if there is no dialog or
        // window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER_VERTICAL)
    }

    override fun clearViewCache() {
    }
}
