// Stand-in for the maker's web SDK (lib.app.web.PayController): receives the result of a pay started from a
// web page. Plain billing stand-in: results are not passed on to the page (its protocol is the maker's).
package lib.app.web;

import androidx.fragment.app.Fragment;

import oms.mmc.pay.MMCPayController;

public class PayController implements MMCPayController.OnOrderResult {

    public Fragment fragment;

    @Override
    public void onPaySuccessed(String productId, String serverId, MMCPayController.ServiceContent serviceContent) {
    }

    @Override
    public void onPayFailture(String productId, String serverId, MMCPayController.ServiceContent serviceContent) {
    }

    @Override
    public void onPayCancel(String productId, String serverId, MMCPayController.ServiceContent serviceContent) {
    }
}
