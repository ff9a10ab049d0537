/*
 * Shows a purchase-choice dialog with a close icon and two buy options. Each option logs its own
 * analytics event, dismisses the dialog and then runs the callback given to the constructor, which
 * does nothing unless one is passed.
 */
package oms.mmc.liba_name.dialog

import android.widget.ImageView
import android.widget.TextView

import app.core.ui.dialog.BaseDialogFragment

import app.util.setNoDoubleClick

import com.umeng.analytics.MobclickAgent

import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.R

class NameSuperSelectBuyDialog(
    private val onVipClick: () -> Unit = {},
    private val onPopularClick: () -> Unit = {}
) :
    BaseDialogFragment(true) {

    override fun getLayoutId(): Int {
        return R.layout.name_dialog_name_super_select_buy
    }

    override fun initView() {
        // The base dialog receives the close icon through this field rather than wiring it here.
        closeView = view?.findViewById<ImageView>(R.id.NameSuperSelectBuy_ivClose)

        val tvBuyVip = requireView().findViewById<TextView>(R.id.NameSuperSelectBuy_tvBuyVip)
        tvBuyVip.setNoDoubleClick {
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_shaixuanfufeitanchuang_huiyuan")
            // Dismiss runs before the callback, so anything the callback opens comes up after this
            // dialog has closed.
            dismiss()
            onVipClick()
        }

        val tvBuyPopular = requireView().findViewById<TextView>(R.id.NameSuperSelectBuy_tvBuyPopular)
        tvBuyPopular.setNoDoubleClick {
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_shaixuanfufeitanchuang_jieshuo")
            dismiss()
            onPopularClick()
        }
    }
}
