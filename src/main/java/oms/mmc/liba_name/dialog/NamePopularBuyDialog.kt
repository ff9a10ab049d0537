/*
 * Offers two purchase choices. Each button dismisses the dialog first and then runs its callback,
 * so a callback can open another screen without this dialog still showing. Both callbacks default
 * to doing nothing.
 */
package oms.mmc.liba_name.dialog

import android.widget.ImageView
import android.widget.TextView
import app.core.ui.dialog.BaseDialogFragment
import app.util.setNoDoubleClick
import oms.mmc.liba_name.R

class NamePopularBuyDialog(
    private val onBuyVip: () -> Unit = {},
    private val onBuyPopular: () -> Unit = {},
) :
    BaseDialogFragment(true) {
    override fun getLayoutId(): Int {
        return R.layout.name_dialog_name_popular_buy
    }

    override fun initView() {
        closeView = view?.findViewById<ImageView>(R.id.NamePopularBuy_ivClose)
        requireView().findViewById<TextView>(R.id.NamePopularBuy_tvBuyVip).setNoDoubleClick {
            dismiss()
            onBuyVip.invoke()
        }

        requireView().findViewById<TextView>(R.id.NamePopularBuy_tvBuyPopular).setNoDoubleClick {
            dismiss()
            onBuyPopular.invoke()
        }
    }

    override fun clearViewCache() {
    }
}
