/*
 * Shows a super-select buy screen that displays only the price and no product name. onViewCreated
 * wires the buy button to SuperSelectClickListener, loads data and logs an analytics event.
 * onPointBound then sets the price and reveals the button.
 */
package app.pay.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.linghit.pay.model.PayOrderModel
import com.umeng.analytics.MobclickAgent
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_pay.R

class SuperSelectBuyFragment : BasePayFragment() {

    override fun onPointBound(response: Any?) {
        checkAlreadyPaid()
        requireView().findViewById<TextView>(R.id.CommonToolsPay_tvBuy).visibility = View.VISIBLE
        if(response is PayOrderModel){
            var amount: Float = getPointAmount()
            if(isCustomAmount()) amount = payParams.customAmount
            requireView().findViewById<TextView>(R.id.CommonToolsPay_tvPrice).text = "¥$amount"
        }else{
            // With no order, a custom amount wins. Otherwise a price-adjusted point uses
            // getPointAmount, and any other point uses its own amount.
            val amount: Float = if(isCustomAmount()) payParams.customAmount else {
                if (payPoint.isPriceAdjustment()) getPointAmount() else payPoint.amount
            }
            requireView().findViewById<TextView>(R.id.CommonToolsPay_tvPrice).text = "¥$amount"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_fragment_super_select_buy
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        listView = view.findViewById(R.id.VipBuy_lvPayList)
        requireView().findViewById<TextView>(R.id.CommonToolsPay_tvBuy).setOnClickListener(SuperSelectClickListener(this))
        loadData()
        // The event fires on every view creation, so a recreated view logs it again.
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_gaojishaixuan_zhifuye")
    }
}
