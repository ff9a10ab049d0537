/*
 * Connects pull-to-refresh to the prize activity, so a pull requests page 1 again.
 */
package app.pay.prize;

import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.widget.refresh.PtrClassicFrameLayout;
import oms.mmc.widget.refresh.PtrHandler;

/**
 * Pull to refresh asks for the first page again.
 */
public class PrizeRefreshHandler implements PtrHandler {

    public final MMCPrizeActivity activity;

    public PrizeRefreshHandler(MMCPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrClassicFrameLayout frame) {
        // Pages start at 1, since load-more asks for currentPage + 1.
        MMCPrizeActivity.requestPrizes(activity, 1);
    }
}
