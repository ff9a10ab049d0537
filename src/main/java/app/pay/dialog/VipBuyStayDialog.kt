/*
 * Shows a dialog whose confirm button records an analytics event, closes the dialog and then runs
 * the caller's onConfirm action. The base class gets the layout from getLayoutId and the close
 * view from initViews.
 */
package app.pay.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.ui.dialog.BaseDialogFragment
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R

class VipBuyStayDialog(
        private val onConfirm: () -> Unit) : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.pay_dialog_vip_buy_stay
    }

    override fun initViews() {
        // Gives the close icon to the base class through closeView; this is null if the fragment's
        // view does not exist yet.
        closeView = view?.findViewById(R.id.VipBuyStay_ivClose)
    }

    override fun clearCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.VipBuyStay_tvConfirm)
                .setOnClickListener {
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_huiyuanzhifuwanliu_yongquan")
                    // Dismissing before onConfirm runs means the action starts while the dialog is
                    // already closing.
                    dismiss()
                    onConfirm.invoke()
                }

    }


}
