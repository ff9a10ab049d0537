/*
 * Extends the action bar base activity with a UiHelper that wraps each content view and supplies
 * top bar, bottom bar and ad views. MMCUIInterface visibility and title requests are forwarded to
 * that helper. Every setContentView overload funnels into the three-argument one, which installs
 * the wrapped view and then calls the hooks initTopBar, initViews, initTopText and initData in
 * that order. Lifecycle callbacks reach the helper after the superclass has handled them.
 */
package oms.mmc.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import lib.base.app.LeftButtonClickListener;
import lib.base.ui.helper.UiHelper;

import oms.mmc.R;
import oms.mmc.app.core.MMCUIInterface;
import oms.mmc.widget.MMCAdView;
import oms.mmc.widget.MMCBottomBarView;
import oms.mmc.widget.MMCTopBarView;

/**
 * 
 *  默认ActionBar框架
 */
public class BaseMMCActionBarActivity extends BaseActionBarActivity
implements MMCUIInterface
{
	public UiHelper uiHelper = new UiHelper();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		uiHelper.activity =BaseMMCActionBarActivity.this;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		uiHelper.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		uiHelper.onDestroy();
	}

	@Override
	public void setContentView(int layoutResID){
		// Inflating with a null parent drops the root element's XML layout params; the
		// MATCH_PARENT params from the next overload are used instead.
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}
	
	@Override
	public void setContentView(View v){
		this.setContentView(v, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	
	@Override
	public void setContentView(View view,  android.view.ViewGroup.LayoutParams params) {
		// The helper wraps the view first, and the helper's contentView, not the given view,
		// becomes the window content with these params.
		uiHelper.wrapContent(view);
		super.setContentView(uiHelper.contentView, params);
		
		MMCTopBarView top = uiHelper.topBarView;
		// The hooks run only after the wrapped view is installed, so subclasses can look up their
		// views and the top bar.
		initTopBar();
		initViews();
		top.getTopTextView();
		initTopText();
        // Set after initTopBar and initViews, so this replaces any left-button listener those
        // hooks installed.
        top.getLeftButton().setOnClickListener(new LeftButtonClickListener(this));
        top.getRightButton();
		
		initData();
	}

	public void initTopText(){} 
	
	public void initTopBar(){	}
	
	/**
	 * 初始化所有动态Views
	 */
	public void initViews(){	}
	/**
	 * 加载所有动态Datas
	 */
	public void  initData(){}
	
	@Override
	public MMCAdView getAdView()
	{
		return uiHelper.adView;
	}

	@Override
	public MMCBottomBarView getBottomBarView()
	{
		return uiHelper.bottomBarView;
	}

	@Override
	public ViewGroup getBottomLayout()
	{
		// Looked up by id on each call; it returns null if the installed layout lacks that id.
		return (ViewGroup) findViewById(R.id.oms_mmc_bottom_layout);
	}

	@Override
	public MMCTopBarView getTopBarView()
	{
		return uiHelper.topBarView;
	}

	@Override
	public boolean isFirstActivity()
	{
		return uiHelper.firstActivity;
	}

	@Override
	public boolean isShowAdsSizeView()
	{
		return uiHelper.showAdsSizeView;
	}

	@Override
	public boolean isShowAdsView()
	{
		return uiHelper.showAdsView;
	}

	@Override
	public boolean isShowBottomView()
	{
		return uiHelper.showBottomView;
	}

	@Override
	public boolean isShowTopView()
	{
		return uiHelper.showTopView;
	}

	@Override
	public void requestAds(boolean ads)
	{
		uiHelper.showAdsView = ads;
		// The flag is stored and the view's visibility is updated at once.
		uiHelper.setViewVisible(uiHelper.adView, ads);
	}

	@Override
	public void requestAdsSize(boolean ads)
	{
		uiHelper.showAdsSizeView = ads;
		uiHelper.setViewVisible(uiHelper.adsSizeView, ads);
	}

	@Override
	public void requestBottomView(boolean ads)
	{
		uiHelper.showBottomView = ads;
		uiHelper.setViewVisible(uiHelper.bottomBarView,ads);		
	}

	@Override
	public void requestFloatTopView(boolean floating)
	{
		// Only the flag is stored. Unlike the other request methods, no view is changed here.
		uiHelper.floatTop = floating;
	}

	@Override
	public void requestTopView(boolean showTopView)
	{
		uiHelper.requestTopView(showTopView);
	}

	@Override
	public void setFirstActivity(boolean first)
	{
		uiHelper.firstActivity = first;
	}
	
	@Override
	public void setTitle(CharSequence title){
		// The helper's title is tried first; the platform title is set only when the helper
		// returns false.
		if(!uiHelper.setTitleText(title)){
			super.setTitle(title);
		}
	}
	
	@Override
	public void setTitle(int resId) {
		if(!uiHelper.setTitleRes(resId)){
			super.setTitle(resId);
		}
	}
}
