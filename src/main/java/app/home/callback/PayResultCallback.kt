/*
 * Whatever Int result the payment reports, null included, this calls viewModel.resetUnlockAndSync
 * and then the optional onPaid action, in that order.
 */
package app.home.callback

import com.linghit.pay.OnDataCallBack
import oms.mmc.liba_home.main.MainViewModel

/**
 * Callback for when pay is finished
 * 支付完成的回调
 */
class PayResultCallback(
    private val viewModel: MainViewModel,
    private val onPaid: (() -> Unit)?
) : OnDataCallBack<Int> {

    override fun onCallBack(t: Int?) {
        viewModel.resetUnlockAndSync()
        onPaid?.invoke()
    }
}
