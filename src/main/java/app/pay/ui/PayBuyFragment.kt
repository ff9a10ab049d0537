/*
 * Shows a buy screen for a single product. onViewCreated finds the payment list view, attaches the
 * buy-button listener and calls loadData. onPointBound then fills in the product name and price
 * and reveals the button. The price is the custom amount when one is set, otherwise the point's
 * own or adjusted amount.
 */
package app.pay.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.linghit.pay.model.PayOrderModel
import com.linghit.pay.model.PayPointModel
import oms.mmc.liba_pay.R

class PayBuyFragment : BasePayFragment() {

    override fun onPointBound(response: Any?) {
        checkAlreadyPaid()
        requireView().findViewById<TextView>(R.id.CommonToolsPay_tvBuy).visibility = View.VISIBLE
        if(response is PayOrderModel){
            var amount: Float = getPointAmount()
            // An order response uses getPointAmount unless a custom amount replaces it.
            if(isCustomAmount()) amount = payParams.customAmount
            requireView().findViewById<TextView>(R.id.CommonToolsPay_tvProductName).text = response.description
            // Float formatting always shows a decimal, so an amount of 10 reads ¥10.0 and 9.9
            // reads ¥9.9.
            requireView().findViewById<TextView>(R.id.CommonToolsPay_tvPrice).text = "¥$amount"
        }else{
            val amount: Float = if(isCustomAmount()) payParams.customAmount else {
                if (payPoint.isPriceAdjustment()) getPointAmount() else payPoint.amount
            }
            requireView().findViewById<TextView>(R.id.CommonToolsPay_tvPrice).text = "¥$amount"
            // Any response that is not an order is cast here, so null or another type throws after
            // the price is already set.
            requireView().findViewById<TextView>(R.id.CommonToolsPay_tvProductName).text = (response as PayPointModel).description
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_fragment_common_tools_buy
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        listView = view.findViewById(R.id.VipBuy_lvPayList)
        requireView().findViewById<TextView>(R.id.CommonToolsPay_tvBuy).setOnClickListener(PayBuyClickListener(this))
        loadData()
    }
}
