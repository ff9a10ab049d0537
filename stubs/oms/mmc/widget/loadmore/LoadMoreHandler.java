// Stand-in for the maker's load-more widget (oms.mmc.widget.loadmore): asked to load the next page.
package oms.mmc.widget.loadmore;

public interface LoadMoreHandler {

    void onLoadMore(LoadMoreListViewContainer container);
}
