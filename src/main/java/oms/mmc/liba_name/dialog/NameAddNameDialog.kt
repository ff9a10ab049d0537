/*
 * Asks for a person's details, saves them as an archive record through nameRepository, and reports
 * the saved record to onSave together with the isFirstName flag. initView sets the title, restyles
 * the family-name and birth rows and wires the confirm button. Umeng events are logged when the
 * view is created, when the family-name input is used and when confirm is tapped. nameRepository
 * must be assigned before confirm is tapped.
 */
package oms.mmc.liba_name.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.NameApi
import app.name.dialog.BaseNameDialogFragment
import app.util.setNoDoubleClick
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.R
import oms.mmc.liba_name.view.InputUserInfoLayout
import oms.mmc.liba_pay.bean.UserNameArchiveBean

class NameAddNameDialog(
    private val dialogTitle : String = "",
    private val onSave: (UserNameArchiveBean, Boolean) -> Unit = { _, _ -> },
    private val isFirstName: Boolean = false,
) :
    BaseNameDialogFragment(true) {

    override fun getLayoutId(): Int {
        return R.layout.name_dialog_add_name
    }

    override fun initView() {

        closeView = view?.findViewById<ImageView>(R.id.AddNameDialog_ivClose)

        requireView().findViewById<TextView>(R.id.AddNameDialog_tvTitle).setText(dialogTitle)

        val inputLayout = requireView().findViewById<InputUserInfoLayout>(R.id.AddNameDialog_inputLayout).apply {
            findViewById<ConstraintLayout>(R.id.CommonUserInfo_clFamilyName).setBackgroundResource(
                R.drawable.name_input_user_info_item_background_white)
            findViewById<ConstraintLayout>(R.id.CommonUserInfo_clBirth).setBackgroundResource(
                R.drawable.name_input_user_info_item_background_white)
        }


        // The click event is logged before validation, so it counts taps even when the input is
        // rejected. Saving happens only when getUserInputInfo is non-null and contextWrapper is
        // non-null. Otherwise the tap does nothing more.
        val clickSave = { _: View ->
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_qimingtangchuang_mashangqiming")
            val userInfo = inputLayout.getUserInputInfo()
            if (userInfo != null) {
                contextWrapper?.let {
                    // Inside this callback, it is the record passed back by saveArchiveRecord, not
                    // the context. The dialog is dismissed only after the save completes.
                    nameRepository.saveArchiveRecord(it, userInfo) {
                        dismiss()
                        onSave.invoke(it, isFirstName)
                    }
                }
            }
        }

        // Gives the input layout the event key to report when its family-name input is used.
        inputLayout.setClickFamilyNameInputUmKey("V100_qidong_qiming_name")

        requireView().findViewById<TextView>(R.id.AddNameDialog_tvConfirm).setNoDoubleClick(clickSave)

    }

    // Must be assigned before the confirm button is tapped, or reading it throws
    // UninitializedPropertyAccessException.
    lateinit var nameRepository: NameApi

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER_VERTICAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once each time the dialog's view is created, so recreating the view logs the
        // event again.
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_qidong_qiming_tanchuan")
    }

    override fun clearViewCache() {
    }
}
