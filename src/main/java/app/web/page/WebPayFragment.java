/*
 * Hosts a WebView for a web page that can start payments. onCreate reads WebIntentParams from the
 * arguments, finishes the activity when they or their URL are missing, and creates a PayController
 * only when a product id is set. onViewCreated builds the WebView, sets up its settings and user
 * agent, installs the page and chrome clients, registers two JavaScript bridges backed by one
 * PayJsHandler, and loads the URL, adding a channel parameter when needed. onActivityResult sends
 * pay screen results to the PayController and file chooser or camera results to the chrome
 * client's pending upload callbacks. The inner clients switch the progress bar, WebView and reload
 * layout as pages load or fail.
 */
package app.web.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import app.ui.Logger;
import app.config.AppConfigHolder;
import lib.app.web.BaseWebViewClient;
import lib.app.web.PageLongClickListener;
import lib.app.web.PageTouchListener;
import lib.app.web.PayController;
import lib.app.web.PayJsHandler;
import lib.app.web.TouchHelper;
import lib.app.web.WebController;

import oms.mmc.R;
import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.versionhelper.VersionPayListener;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.MMCJsCallJava;
import oms.mmc.web.MMCJsCallJavaV2;
import oms.mmc.web.MMCWebChromeClient;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.BaseLingJiWebView;

import util.locale.LocaleHelper;

public class WebPayFragment extends BasePageFragment implements VersionPayListener, ActivityLifeCallback
{
	public static final String TAG = WebPayFragment.class.getSimpleName();

	/**
	 * Created in onViewCreated; onActivityResult reads its chromeClient to finish pending uploads.
	 */
	public WebController webController;
	/**
	 * Set in onViewCreated and set to null in onDestroy; onBackPressed and reloadUrl use it
	 * without a null check.
	 */
	public WebView webView;
	public ProgressBar progressBar;
	public View reloadLayout;
	/**
	 * Non-null only when the intent params carry a product id; otherwise onActivityResult skips
	 * pay handling.
	 */
	public PayController payController;
	public WebIntentParams intentParams;
	/**
	 * Created on the first onViewCreated and then reused; it also receives permission results.
	 */
	public TouchHelper touchHelper;
	/**
	 * Holds the most recent SSL warning dialog built by PayWebViewClient.
	 */
	public AlertDialog sslDialog;

	/**
	 * Static, so the inner chrome client can pass the outer fragment; the only button just
	 * dismisses the dialog.
	 */
	public static void showAlert(WebPayFragment fragment, String title, String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.com_mmc_pay_confirm, new DismissClickListener(fragment));
		builder.create().show();
	}

	/**
	 * Handles two unrelated results one after the other: the pay screen's outcome and the web
	 * page's file or camera pick. Both blocks run on every call, each behind its own guard.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (payController != null)
		{
			// With no result intent, a failure is reported with no product or order details.
			if (data == null)
			{
				// Controllers that implement OnOrderResult2 get the four-argument callbacks, which
				// also carry the order id.
				if (payController instanceof MMCPayController.OnOrderResult2)
				{
					((MMCPayController.OnOrderResult2) payController).onPayFailture(null, null, null, null);
				}
				else
				{
					payController.onPayFailture(null, null, null);
				}
			}
			else
			{
				PayIntentParams payParams = data.getParcelableExtra("com_mmc_pay_intent_params");
				if (payParams == null)
				{
					Logger.log("a", "\u652f\u4ed8\u754c\u9762\u8fd4\u56de\u7684\u6570\u636e\u4e3a\u7a7a,resultCode=" + resultCode);
					if (payController instanceof MMCPayController.OnOrderResult2)
					{
						((MMCPayController.OnOrderResult2) payController).onPayFailture(null, null, null, null);
					}
					else
					{
						payController.onPayFailture(null, null, null);
					}
				}
				else if (resultCode == 1001)
				{
					if (payController instanceof MMCPayController.OnOrderResult2)
					{
						((MMCPayController.OnOrderResult2) payController).onPaySuccessed(payParams.orderId, payParams.productid,
								payParams.serverid, payParams.serviceContent);
					}
					else
					{
						payController.onPaySuccessed(payParams.productid, payParams.serverid, payParams.serviceContent);
					}
				}
				else if (resultCode == 1002)
				{
					if (payController instanceof MMCPayController.OnOrderResult2)
					{
						((MMCPayController.OnOrderResult2) payController).onPayFailture(payParams.orderId, payParams.productid,
								payParams.serverid, payParams.serviceContent);
					}
					else
					{
						payController.onPayFailture(payParams.productid, payParams.serverid, payParams.serviceContent);
					}
				}
				else if (resultCode == 1003)
				{
					if (payController instanceof MMCPayController.OnOrderResult2)
					{
						((MMCPayController.OnOrderResult2) payController).onPayCancel(payParams.orderId, payParams.productid,
								payParams.serverid, payParams.serviceContent);
					}
					else
					{
						payController.onPayCancel(payParams.productid, payParams.serverid, payParams.serviceContent);
					}
				}
			}
		}

		if (webController != null)
		{
			// results of the file chooser (132) or the camera (1323) opened by the web page
			MMCWebChromeClient chromeClient = webController.chromeClient;
			// Acts only when an upload is pending; the multi-Uri uploadMessages callback takes
			// priority over the single-Uri uploadMessage.
			if (chromeClient != null && (requestCode == 132 || requestCode == 1323)
					&& (chromeClient.uploadMessage != null || chromeClient.uploadMessages != null))
			{
				// The single-Uri answer is null unless the call returned RESULT_OK with data.
				Uri result = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
				if (chromeClient.uploadMessages != null)
				{
					Uri[] results;
					if (resultCode == Activity.RESULT_OK && requestCode == 132)
					{
						if (data != null)
						{
							// If both are present, the data string replaces the clip items: a pick
							// with three clip items and a data string delivers only the one parsed
							// Uri.
							String dataString = data.getDataString();
							ClipData clipData = data.getClipData();
							if (clipData != null)
							{
								results = new Uri[clipData.getItemCount()];
								for (int i = 0; i < clipData.getItemCount(); i++)
								{
									results[i] = clipData.getItemAt(i).getUri();
								}
							}
							else
							{
								results = null;
							}
							if (dataString != null)
							{
								results = new Uri[]{Uri.parse(dataString)};
							}
						}
						else
						{
							results = null;
						}
					}
					else if (resultCode == Activity.RESULT_OK && requestCode == 1323)
					{
						// The photo Uri comes from the chrome client's cameraUri, not from the
						// result intent.
						results = new Uri[]{chromeClient.cameraUri};
					}
					else
					{
						// A cancelled or failed pick tells the page that no file was chosen.
						chromeClient.uploadMessages.onReceiveValue(null);
						results = null;
					}
					// On RESULT_OK the results are delivered even when they are null, e.g. a file
					// pick that returned no intent.
					if (results != null || resultCode == Activity.RESULT_OK)
					{
						chromeClient.uploadMessages.onReceiveValue(results);
					}
					// Cleared so that a later result is ignored by the pending-upload guard above.
					chromeClient.uploadMessages = null;
				}
				else
				{
					ValueCallback<Uri> uploadMessage = chromeClient.uploadMessage;
					if (uploadMessage != null)
					{
						uploadMessage.onReceiveValue(result);
						chromeClient.uploadMessage = null;
					}
				}
			}
		}
	}

	/**
	 * Returns true when the page history took the back press, and false so the caller handles it.
	 */
	@Override
	public boolean onBackPressed()
	{
		if (webView.canGoBack())
		{
			webView.goBack();
			return true;
		}

		return false;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// A missing bundle, missing params or an empty URL each finish the host activity and
		// return early, so intentParams may still be null in onViewCreated.
		Bundle argument = getArguments();
		if (argument == null)
		{
			getActivity().finish();
			return;
		}

		intentParams = argument.getParcelable("com_mmc_web_intent_params");
		if (intentParams == null)
		{
			getActivity().finish();
			return;
		}

		if (TextUtils.isEmpty(intentParams.mUrl))
		{
			getActivity().finish();
			return;
		}

		if (intentParams != null)
		{
			// A product id marks a paying page, and only then is a PayController created and bound
			// to this fragment.
			if (!TextUtils.isEmpty(intentParams.mProductId))
			{
				payController = new PayController();
				payController.fragment = this;
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated without a parent; the layout must contain web_progressbar, web_reload_layout
		// and web_container, which onViewCreated looks up and uses without null checks.
		return inflater.inflate(R.layout.oms_mmc_webbrowser_no_webview, null);
	}

	@Override
	public void onDestroy()
	{
		// Child views are removed and the WebView hidden before super.onDestroy; destroy runs
		// afterwards, and any Throwable from it is swallowed.
		if (webView != null)
		{
			webView.setVisibility(View.GONE);
			webView.removeAllViews();
		}

		super.onDestroy();

		try
		{
			if (webView != null)
			{
				webView.destroy();
			}
		} catch (Throwable ignored)
		{
		}

		if (webView != null)
		{
			webView = null;
		}
	}

	@Override
	public void onPayFailture()
	{

	}

	@Override
	public void onPaySuccess(String s)
	{

	}

	@Override
	public void onPayCancel()
	{

	}

	@Override
	public void onRestart()
	{

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		// Ignored until onViewCreated has created the touch helper.
		if (touchHelper != null)
		{
			touchHelper.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{

	}

	@SuppressLint("JavascriptInterface")
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		// The URL is loaded only after the clients and JavaScript interfaces are installed, so
		// they are active for the first page.
		super.onViewCreated(view, savedInstanceState);

		progressBar = findView(R.id.web_progressbar);
		reloadLayout = findView(R.id.web_reload_layout);

		FrameLayout webContainer = findView(R.id.web_container);
		webView = new BaseLingJiWebView(getActivity());
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Inserted at index 0, beneath any views already in web_container, filling it both ways.
		webContainer.addView(webView, 0, layoutParams);

		reloadLayout.setVisibility(View.GONE);

		reloadLayout.setOnClickListener(new ReloadClickListener(this));

		webController = new WebController(webView);
		webController.settings.setSaveFormData(false);
		webController.settings.setAllowFileAccess(true);
		webController.settings.setDatabaseEnabled(true);
		webController.settings.setJavaScriptEnabled(true);
		webController.settings.setUseWideViewPort(true);
		webController.settings.setAppCacheEnabled(true);
		webController.settings.setDomStorageEnabled(true);
		webController.settings.setDisplayZoomControls(false);
		webController.settings.setLoadWithOverviewMode(true);
		webController.settings.setPluginState(WebSettings.PluginState.ON);
		webController.settings.setDefaultTextEncodingName("UTF-8");
		webController.settings.setLoadsImagesAutomatically(true);
		webController.settings.setSupportZoom(true);
		webController.settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webController.settings.setBuiltInZoomControls(true);
		// When offline, cached pages are used even if stale; when online the normal cache policy
		// applies.
		if (AppUtils.isNetworkAvailable(webController.context, false))
		{
			webController.settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		else
		{
			webController.settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		// Mixed content mode exists only from API 21.
		if (Build.VERSION.SDK_INT >= 21)
		{
			webController.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// Params are null when onCreate ended early; the WebView then stays set up but loads
		// nothing.
		if (intentParams == null)
		{
			return;
		}

		// the pay version is only reported when a product is set
		String payVersion = intentParams.mOnlinePayVersion;
		if (TextUtils.isEmpty(intentParams.mProductId))
		{
			payVersion = null;
		}
		String versionName = AppUtils.getVersionName(getActivity());
		FragmentActivity activity = getActivity();
		String appSpell = intentParams.mAppSpell;
		boolean isgm = intentParams.isgm;
		String nwVersion = intentParams.nwVersion;
		// Global builds always send lang 1; other builds send 0 when LocaleHelper reports language
		// type 0, and 1 for any other type.
		String area = isgm ? "gm" : "cn";
		int languageType = LocaleHelper.getLanguageType(activity);
		String lang = "1";
		String localLang = languageType == 0 ? "0" : "1";
		if (!isgm)
		{
			lang = localLang;
		}
		// Example: with app spell abc, a domestic build, version 1.0, pay version 3 and language
		// type 0, the text after the fixed prefix is "abc cn/1.0 {p/3}{lang/0}{zxcs_method/100}",
		// and "{nw/100}" goes before the last tag when nwVersion is set.
		StringBuilder userAgent = new StringBuilder();
		userAgent.append("linghit ").append(appSpell).append(" ").append(area).append("/");
		userAgent.append(versionName);
		if (!TextUtils.isEmpty(payVersion))
		{
			userAgent.append(" {p/").append(payVersion).append("}").append("{lang/");
			userAgent.append(lang);
			userAgent.append("}");
		}
		else
		{
			userAgent.append(" {lang/").append(lang).append("}");
		}
		if (!TextUtils.isEmpty(nwVersion))
		{
			userAgent.append("{nw/100}");
		}
		String userAgentSuffix = userAgent.append("{zxcs_method/100}").toString();
		String userAgentString = webController.settings.getUserAgentString();
		// Keeps the WebView's default agent and adds the suffix after a space.
		webController.settings.setUserAgentString(userAgentString + " " + userAgentSuffix);
		if (Logger.debug)
		{
			webController.settings.getUserAgentString();
		}

		PayWebViewClient webViewClient = new PayWebViewClient(getActivity());
		webController.webView.setWebViewClient(webViewClient);

		WebActivityCallback webActivityCallback = new WebActivityCallback();

		PayWebChromeClient webChromeClient = new PayWebChromeClient(getActivity(), webActivityCallback);
		webController.chromeClient = webChromeClient;
		webController.webView.setWebChromeClient(webChromeClient);

		// Checked only after the clients are installed; a host activity without IGetPayActivity
		// throws here.
		if (!(getActivity() instanceof IGetPayActivity))
		{
			throw new IllegalArgumentException("当前Fragment对应的Activity必须实现IGetPayActivity接口");
		}

		Class payActClass = ((IGetPayActivity) getActivity()).getPayActClass();
		// A configured PayJsHandler is reused and rebound to this activity, WebView and params, so
		// the last fragment to bind it replaces the earlier bindings; without one, a new handler
		// is built.
		PayJsHandler mPayJsHandler = AppConfigHolder.InstanceHolder.instance.config;
		if (mPayJsHandler == null)
		{
			mPayJsHandler = new PayJsHandler(getActivity(), payActClass, webView, intentParams);
		}
		else
		{
			mPayJsHandler.activity = getActivity();
			mPayJsHandler.payActClass = payActClass;
			mPayJsHandler.webView = webView;
			mPayJsHandler.intentParams = this.intentParams;
		}
		MMCJsCallJava mMmcJsCallJava = new MMCJsCallJava(mPayJsHandler);// 给js提供的接口
		webController.webView.addJavascriptInterface(mMmcJsCallJava, "lingjiWebApp");//参数1是交互类的对象，参数2是js那边的名字，两边一致才可以执行
		MMCJsCallJavaV2 mJsCallJavaV2 = new MMCJsCallJavaV2(mPayJsHandler);
		// A second bridge over the same handler, exposed under a different JavaScript name.
		webController.webView.addJavascriptInterface(mJsCallJavaV2, "MMCWKEventClient");

		String url = intentParams.mUrl;
		String channel = intentParams.mChannel;
		// Adds the channel only when one is set and the URL has no "channel" text anywhere; e.g.
		// with channel 7, "/pay" becomes "/pay?channel=7" and "/pay?a=1" becomes
		// "/pay?a=1&channel=7".
		if (!TextUtils.isEmpty(channel)
				&& !url.contains("channel"))
		{

			if (url.contains("?"))
			{
				url += "&";
			}
			else
			{
				url += "?";
			}
			url += "channel=" + channel;
		}

		boolean debug = Logger.debug;
		webView.loadUrl(url);

		if (touchHelper == null)
		{
			touchHelper = new TouchHelper(getActivity(), webView);
		}
		touchHelper.webView.setOnTouchListener(new PageTouchListener(touchHelper));
		touchHelper.webView.setOnLongClickListener(new PageLongClickListener(touchHelper));
	}

	@Override
	public void reloadUrl()
	{
		webView.reload();
	}

	/**
	 * errorReceived carries a failure from onReceivedError to onPageFinished for the same load, so
	 * the reload layout stays in place of the WebView.
	 */
	public class PayWebViewClient extends BaseWebViewClient
	{
		public boolean errorReceived = false;

		public PayWebViewClient(Context context)
		{
			super(context);
		}

		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
			if (errorReceived)
			{
				webView.setVisibility(View.GONE);
				reloadLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				webView.setVisibility(View.VISIBLE);
				reloadLayout.setVisibility(View.GONE);
				// Calls the page's global MMCReady function after each load that did not fail.
				webView.loadUrl("javascript:MMCReady()");
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
			// Each new load clears the previous failure before the page shows again.
			errorReceived = false;
			progressBar.setVisibility(View.VISIBLE);
			webView.setVisibility(View.VISIBLE);
			reloadLayout.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			super.onReceivedError(view, errorCode, description, failingUrl);
			errorReceived = true;
			webView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.VISIBLE);
		}

		@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
		{
			// Global builds ask the user whether to continue past an SSL error; all other builds
			// cancel the load at once.
			if (intentParams.isgm)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(getString(R.string.oms_mmc_webView_ssl_warming_title));
				builder.setMessage(getString(R.string.oms_mmc_webView_ssl_warming));
				builder.setPositiveButton(getString(R.string.oms_mmc_webView_ssl_continue), new SslProceedClickListener(WebPayFragment.this, handler));
				builder.setNegativeButton(getString(R.string.oms_mmc_webView_ssl_cancel), new SslCancelClickListener(WebPayFragment.this, handler));
				// Not cancelable, so the handler is answered only through one of the two buttons.
				builder.setCancelable(false);

				sslDialog = builder.create();
				if (sslDialog != null)
				{
					if (!sslDialog.isShowing())
					{
						sslDialog.show();
					}
				}
			}
			else
			{
				handler.cancel();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

	/**
	 * Starts pickers through the activity, so their results reach the activity's onActivityResult
	 * and must be passed on to this fragment.
	 */
	public class WebActivityCallback implements MMCWebChromeClient.WebViewEventCallBack
	{
		@Override
		public void startActivityForResult(Intent intent, int requestCode)
		{
			getActivity().startActivityForResult(intent, requestCode);
		}
	}

	public class PayWebChromeClient extends MMCWebChromeClient
	{

		public PayWebChromeClient(Activity activity, WebViewEventCallBack callBack)
		{
			super(activity, callBack);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result)
		{
			// In debug builds the page's alert text and URL are also shown in a native dialog,
			// before the default handling.
			if (Logger.debug)
			{
				showAlert(WebPayFragment.this, "WebView Alert消息", "地址 : " + url + "\n消息 : " + message);
			}

			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
		{
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
		{
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			// Hides the bar at 100; any lower value shows it and sets it to that value.
			if (newProgress == 100)
			{
				progressBar.setVisibility(View.GONE);
			}
			else
			{
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
			}
		}
	}
}
