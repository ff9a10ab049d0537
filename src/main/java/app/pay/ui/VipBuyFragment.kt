/*
 * Runs the VIP purchase screen. After data loads, onPointBound writes a confirm label containing
 * the price into the buy button itself, with the price drawn larger. The first call to
 * shouldShowFeedback opens a stay dialog and returns true; later calls return false. Each view
 * creation logs an analytics event.
 */
package app.pay.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import app.pay.dialog.VipBuyStayDialog
import com.linghit.pay.model.PayOrderModel
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R
import oms.mmc.liba_pay.ui.VipBuyStayDialogAction as VipPayFragmentLambda1

class VipBuyFragment : BasePayFragment() {

    override fun onPointBound(response: Any?) {
        checkAlreadyPaid()
        requireView().findViewById<TextView>(R.id.VipBuy_tvBuy).visibility = View.VISIBLE
        if(response is PayOrderModel){
            var amount: Float = getPointAmount()
            if(isCustomAmount()) amount = payParams.customAmount
            // amount.toString() is both inserted into the label and searched for, so the two
            // always match; for example, 30 becomes 30.0.
            requireView().findViewById<TextView>(R.id.VipBuy_tvBuy).text = buildConfirmText(amount.toString())
        }else{
            val amount: Float = if(isCustomAmount()) payParams.customAmount else {
                if (payPoint.isPriceAdjustment()) getPointAmount() else payPoint.amount
            }
            requireView().findViewById<TextView>(R.id.VipBuy_tvBuy).text = buildConfirmText(amount.toString())
        }
    }

    /**
     * Formats the string resource with the price, then enlarges the first occurrence of that price
     * 1.4 times. If the text were "Pay 19.9", start is 4 and the span covers 4 to 8. The resource
     * must contain the price, since a miss gives -1 and setSpan rejects it.
     */
    private fun buildConfirmText(price: String): SpannableString {
        val template = resources.getString(R.string.vip_buy_confirm_buy, price)
        val spannable = SpannableString(template)
        val start = template.indexOf(price, 0, ignoreCase = false)
        spannable.setSpan(
            RelativeSizeSpan(1.4f),
            start,
            start + price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_fragment_vip_buy
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        listView = view.findViewById(R.id.VipBuy_lvPayList)
        requireView().findViewById<TextView>(R.id.VipBuy_tvBuy).setOnClickListener(VipBuyClickListener(this))
        loadData()
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_huiyuan_zhifuye")
    }

    /**
     * 若未弹过预警弹窗，则弹预警弹窗并返回 true；若已弹过，则直接返回 false。
     */
    private var stayDialogShown = false
    /**
     * The flag is set even when activity is null and no dialog appears. Each fragment instance
     * returns true once, and a recreated fragment starts with false.
     */
    override fun shouldShowFeedback(): Boolean {
        if (stayDialogShown) {
            return false
        }
        activity?.let {
            VipBuyStayDialog(VipPayFragmentLambda1(it, this))
                .show(childFragmentManager, VipBuyStayDialog::class.java.simpleName)
        }
        stayDialogShown = true
        return true
    }
}
