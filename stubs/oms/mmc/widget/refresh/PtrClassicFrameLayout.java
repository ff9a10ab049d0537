// Stand-in for the maker's pull-to-refresh widget (oms.mmc.widget.refresh.PtrClassicFrameLayout), built on
// SwipeRefreshLayout: pulling (or autoRefresh) starts a refresh, refreshComplete() ends it. The pull-physics
// settings are kept but SwipeRefreshLayout has its own.
package oms.mmc.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PtrClassicFrameLayout extends SwipeRefreshLayout {

    private PtrHandler ptrHandler;
    private float resistance;
    private float ratioOfHeaderHeightToRefresh;
    private int durationToClose;
    private int durationToCloseHeader;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ptrHandler != null) {
                    ptrHandler.onRefreshBegin(PtrClassicFrameLayout.this);
                }
            }
        });
    }

    public void setPtrHandler(PtrHandler handler) {
        this.ptrHandler = handler;
    }

    public void autoRefresh() {
        setRefreshing(true);
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    /** The header shows no "last updated" time, so the key object is not used. */
    public void setLastUpdateTimeRelateObject(Object object) {
    }

    public void setResistance(float resistance) {
        this.resistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        this.ratioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        this.durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        this.durationToCloseHeader = duration;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        this.keepHeaderWhenRefresh = keep;
    }
}
