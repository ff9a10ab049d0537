/*
 * Wraps each activity's content with the framework's top bar, ad views and bottom bar, keeping
 * view references and visibility flags in a UiHelper. Every setContentView overload ends in the
 * two-argument one. That overload wraps the view, installs the wrapper and then calls, in fixed
 * order, onTopBarReady, onLayoutReady, onTitleViewReady, onLeftButtonReady and onRightButtonReady.
 * Subclasses override these empty or default hooks to customise the bar, so any state a hook reads
 * must be ready before setContentView. Each request method records a flag in uiHelper and then
 * toggles the matching view.
 */
package oms.mmc.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import lib.base.ui.helper.UiHelper;

import oms.mmc.R;
import oms.mmc.app.core.MMCUIInterface;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

public class BaseMMCFragmentActivity extends BaseFragmentActivity implements MMCUIInterface {

    /**
     * The getters return whatever this helper holds at the time of the call; the views come from
     * wrapContent in setContentView.
     */
    public UiHelper uiHelper = new UiHelper();

    @Override
    public MMCAdView getAdView() {
        return uiHelper.adView;
    }

    @Override
    public MMCBottomBarView getBottomBarView() {
        return uiHelper.bottomBarView;
    }

    @Override
    public ViewGroup getBottomLayout() {
        // Looked up by id on every call, so the result is null if the current layout has no such
        // view.
        return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
    }

    @Override
    public MMCTopBarView getTopBarView() {
        return uiHelper.topBarView;
    }

    @Override
    public boolean isFirstActivity() {
        return uiHelper.firstActivity;
    }

    @Override
    public boolean isShowAdsSizeView() {
        return uiHelper.showAdsSizeView;
    }

    @Override
    public boolean isShowAdsView() {
        return uiHelper.showAdsView;
    }

    @Override
    public boolean isShowBottomView() {
        return uiHelper.showBottomView;
    }

    @Override
    public boolean isShowTopView() {
        return uiHelper.showTopView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, which has already set up the BaseUIHelper and statistics.
        uiHelper.activity = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        uiHelper.onResume();
    }

    public void onLayoutReady() {
    }

    public void onLeftButtonReady(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After state is saved, a back press could trigger fragment changes that fail with
                // state loss, so the click is ignored.
                boolean isStateLoss = getSupportFragmentManager().isStateSaved();
                if (!isStateLoss) {
                    onBackPressed();
                }
            }
        });
    }

    public void onRightButtonReady(Button rightButton) {
    }

    public void onTitleViewReady(TextView textView) {
    }

    public void onTopBarReady(MMCTopBarView mmcTopBarView) {
    }

    @Override
    public void requestAds(boolean showAdsView) {
        // The flag is stored first, so it reflects the request even though the view toggle depends
        // on adView as it currently stands.
        uiHelper.showAdsView = showAdsView;
        uiHelper.setViewVisible(uiHelper.adView, showAdsView);
    }

    @Override
    public void requestAdsSize(boolean show) {
        uiHelper.showAdsSizeView = show;
        uiHelper.setViewVisible(uiHelper.adsSizeView, show);
    }

    @Override
    public void requestBottomView(boolean showBottomView) {
        uiHelper.showBottomView = showBottomView;
        uiHelper.setViewVisible(uiHelper.bottomBarView, showBottomView);
    }

    @Override
    public void requestFloatTopView(boolean float_top) {
        // Only records the flag; no view changes here.
        uiHelper.floatTop = float_top;
    }

    @Override
    public void requestTopView(boolean showTopView) {
        uiHelper.requestTopView(showTopView);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root's XML layout params; the MATCH_PARENT params
        // added by the next overload are used instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setFirstActivity(boolean firstActivity) {
        uiHelper.firstActivity = firstActivity;
    }

    @Override
    public void setTitle(CharSequence title) {
        // When uiHelper reports that it could not set the text, the platform title is set instead.
        boolean setTitle = uiHelper.setTitleText(title);
        if (!setTitle) {
            super.setTitle(title);
        }
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        uiHelper.wrapContent(view);
        // The wrapper built by uiHelper becomes the window root, with the caller's view inside it.
        super.setContentView(uiHelper.contentView, params);

        MMCTopBarView topBarView = uiHelper.topBarView;
        onTopBarReady(topBarView);
        onLayoutReady();
        // The top bar is dereferenced here, so wrapContent must have created it.
        onTitleViewReady(topBarView.getTopTextView());
        onLeftButtonReady(topBarView.getLeftButton());
        onRightButtonReady(topBarView.getRightButton());
    }

    @Override
    public void setTitle(int titleId) {
        // Same fallback as the CharSequence overload, using a string resource id.
        boolean setTitle = uiHelper.setTitleRes(titleId);
        if (!setTitle) {
            super.setTitle(titleId);
        }
    }

}
