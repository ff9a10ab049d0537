// Stand-in for the maker's load-more widget (oms.mmc.widget.loadmore): footer text for the load-more state.
package oms.mmc.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LoadMoreDefaultFooterView extends TextView implements LoadMoreUIHandler {

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    @Override
    public void onLoading(LoadMoreListViewContainer container) {
        setVisibility(VISIBLE);
        setText("加载中…");
    }

    @Override
    public void onLoadFinish(LoadMoreListViewContainer container, boolean empty, boolean hasMore) {
        if (hasMore) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(empty ? GONE : VISIBLE);
            setText("没有更多了");
        }
    }
}
