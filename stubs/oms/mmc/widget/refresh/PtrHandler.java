// Stand-in for the maker's pull-to-refresh widget (oms.mmc.widget.refresh): told when a refresh starts.
package oms.mmc.widget.refresh;

public interface PtrHandler {

    void onRefreshBegin(PtrClassicFrameLayout frame);
}
