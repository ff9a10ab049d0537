/*
 * Connects the load-more widget to the prize activity, so reaching the end requests the page after
 * activity.currentPage.
 */
package app.pay.prize;

import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.widget.loadmore.LoadMoreHandler;
import oms.mmc.widget.loadmore.LoadMoreListViewContainer;

/**
 * Loading more asks for the page after the current one.
 */
public class PrizeLoadMoreHandler implements LoadMoreHandler {

    public final MMCPrizeActivity activity;

    public PrizeLoadMoreHandler(MMCPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreListViewContainer container) {
        // Example: with currentPage 2 this asks for page 3.
        MMCPrizeActivity.requestPrizes(activity, activity.currentPage + 1);
    }
}
