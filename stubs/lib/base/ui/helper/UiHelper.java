// Stand-in for the maker's base-UI SDK (lib.base.ui.helper.UiHelper): frames an activity's content with a
// top bar above it and an ad view, an ad-size view and a bottom bar below it.
package lib.base.ui.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class UiHelper {

    public Activity activity;
    public MMCTopBarView topBarView;
    public MMCBottomBarView bottomBarView;
    public MMCAdView adView;
    public View adsSizeView;
    /** The frame that wraps the content; set by wrapContent. */
    public ViewGroup contentView;
    public boolean firstActivity;
    public boolean floatTop;
    public boolean showTopView = true;
    public boolean showAdsView;
    public boolean showAdsSizeView;
    public boolean showBottomView;

    /** Builds the frame around content; the frame becomes contentView. */
    public void wrapContent(View content) {
        LinearLayout root = new LinearLayout(content.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        topBarView = new MMCTopBarView(content.getContext());
        root.addView(topBarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(content.getContext());
        body.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        adsSizeView = new View(content.getContext());
        root.addView(adsSizeView);
        adView = new MMCAdView(content.getContext());
        root.addView(adView);
        bottomBarView = new MMCBottomBarView(content.getContext());
        root.addView(bottomBarView);
        setViewVisible(topBarView, showTopView);
        setViewVisible(adsSizeView, showAdsSizeView);
        setViewVisible(adView, showAdsView);
        setViewVisible(bottomBarView, showBottomView);
        contentView = root;
    }

    public void requestTopView(boolean show) {
        showTopView = show;
        setViewVisible(topBarView, show);
    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the title in the top bar; false when there is no top bar yet. */
    public boolean setTitleText(CharSequence title) {
        if (topBarView == null) {
            return false;
        }
        topBarView.getTopTextView().setText(title);
        return true;
    }

    public boolean setTitleRes(int titleId) {
        if (topBarView == null) {
            return false;
        }
        topBarView.getTopTextView().setText(titleId);
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        activity = null;
    }
}
