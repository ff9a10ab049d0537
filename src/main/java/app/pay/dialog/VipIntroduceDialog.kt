/*
 * Shows a static information dialog: the base class inflates the layout from getLayoutId and uses
 * the close icon set in initViews.
 */
package app.pay.dialog

import app.core.ui.dialog.BaseDialogFragment
import oms.mmc.liba_pay.R

class VipIntroduceDialog: BaseDialogFragment() {
    override fun getLayoutId(): Int {
        return R.layout.pay_dialog_vip_introduce
    }

    override fun initViews() {
        closeView = view?.findViewById(R.id.VipIntroduceDialog_ivClose)
    }

    override fun clearCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
