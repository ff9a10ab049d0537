package app.pay.prize;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.prize.MMCPrizeActivity;

/**
 * Shows a loaded prize page (or the empty / reload layout) and ends the refresh and load-more states.
 */
public class PrizeOrderCallback implements MMCPayController.OnOrderCallBack {

    public final MMCPrizeActivity activity;

    public PrizeOrderCallback(MMCPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String data, int code) {
        boolean isError = code != OrderAsync.CODE_SUCCESS;
        activity.refreshLayout.refreshComplete();
        activity.updatePrizeView(isError ? null : data, activity.prizeAdapter.items.isEmpty(), isError);
        activity.loadMoreContainer.loadMoreFinish(activity.prizeAdapter.items.isEmpty(),
                activity.currentPage < activity.totalPage);
    }
}
