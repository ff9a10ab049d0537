// Stand-in for the maker's load-more widget (oms.mmc.widget.loadmore): shows the load-more state.
package oms.mmc.widget.loadmore;

public interface LoadMoreUIHandler {

    void onLoading(LoadMoreListViewContainer container);

    void onLoadFinish(LoadMoreListViewContainer container, boolean empty, boolean hasMore);
}
