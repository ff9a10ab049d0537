// Stand-in for the maker's base-UI SDK (oms.mmc.app.core.MMCUIInterface): an activity framed with a top bar,
// a bottom bar and an ad view.
package oms.mmc.app.core;

import android.view.ViewGroup;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public interface MMCUIInterface {

    MMCAdView getAdView();

    MMCBottomBarView getBottomBarView();

    MMCTopBarView getTopBarView();

    ViewGroup getBottomLayout();

    boolean isFirstActivity();

    void setFirstActivity(boolean firstActivity);

    boolean isShowAdsView();

    boolean isShowAdsSizeView();

    boolean isShowBottomView();

    boolean isShowTopView();

    void requestAds(boolean show);

    void requestAdsSize(boolean show);

    void requestBottomView(boolean show);

    void requestFloatTopView(boolean floatTop);

    void requestTopView(boolean show);
}
