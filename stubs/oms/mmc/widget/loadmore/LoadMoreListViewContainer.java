// Stand-in for the maker's load-more widget (oms.mmc.widget.loadmore.LoadMoreListViewContainer): wraps the
// ListView it holds; scrolling to the end asks the handler for the next page until loadMoreFinish says
// there is no more.
package oms.mmc.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

public class LoadMoreListViewContainer extends LinearLayout {

    private ListView listView;
    private View loadMoreView;
    private LoadMoreUIHandler uiHandler;
    private LoadMoreHandler loadMoreHandler;
    private boolean showLoadingForFirstPage;
    private boolean loading;
    private boolean hasMore = true;
    private boolean firstPage = true;

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                listView = (ListView) getChildAt(i);
            }
        }
        if (listView == null) {
            return;
        }
        if (loadMoreView != null) {
            listView.addFooterView(loadMoreView);
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total) {
                    loadMore();
                }
            }
        });
    }

    public void setLoadMoreView(View view) {
        if (listView != null && loadMoreView != null) {
            listView.removeFooterView(loadMoreView);
        }
        loadMoreView = view;
        if (listView != null) {
            listView.addFooterView(view);
        }
    }

    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        this.uiHandler = handler;
    }

    public void setShowLoadingForFirstPage(boolean show) {
        this.showLoadingForFirstPage = show;
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    private void loadMore() {
        if (loading || !hasMore || loadMoreHandler == null) {
            return;
        }
        loading = true;
        if (uiHandler != null && (!firstPage || showLoadingForFirstPage)) {
            uiHandler.onLoading(this);
        }
        loadMoreHandler.onLoadMore(this);
    }

    /** Ends the current load; hasMore false stops further loads. */
    public void loadMoreFinish(boolean empty, boolean hasMore) {
        loading = false;
        firstPage = false;
        this.hasMore = hasMore;
        if (uiHandler != null) {
            uiHandler.onLoadFinish(this, empty, hasMore);
        }
    }
}
