/*
 * Runs a payment screen. It reads PayParams from the fragment arguments and loads the product pay
 * point. It then fetches the pay channels, filters them and shows them in a list. It creates an
 * order or reuses the current one, asks the server for a charge on the selected channel, and hands
 * that charge to PayManager. The flow is onCreate → loadData → loadPoint → handleChannels →
 * setupChannels. After that, startPay and createOrder call each other until an order exists.
 * Results come back through the InnerPayCallback methods, or through onResume once returnedFromPay
 * is set. These paths either poll the order or finish the host activity with the order JSON.
 * orderModel, channels and selectedIndex are shared by all of these steps.
 */
package app.pay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import app.ui.base.BaseFragment;
import app.ui.Logger;

import com.linghit.pay.InnerPayCallback;
import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.PayListAdapter;
import com.linghit.pay.model.CouponModel;
import com.linghit.pay.model.PayChannelModel;
import com.linghit.pay.model.PayOrderModel;
import com.linghit.pay.model.PayParams;
import com.linghit.pay.model.PayPointModel;
import com.linghit.pay.model.ResultModel;
import com.umeng.analytics.MobclickAgent;

import lib.common.base.util.ImageUtils;
import lib.net.http.RequestManager;
import app.pay2.ConfirmDialog;
import app.pay2.LoadingDialog;
import app.pay2.PayManager;
import pay.api.JsonUtils;
import pay.api.OrderApi;
import lib.pay.sdk.event.PayEventManager;
import lib.stat.page.core.PageTracker;

import java.util.List;
import java.util.ListIterator;

import oms.mmc.liba_pay.R;
import oms.mmc.tools.OnlineData;

import org.json.JSONObject;

/**
 * 支付页面基类
 */
public abstract class BasePayFragment extends BaseFragment implements InnerPayCallback {
	/**
	 * Used as the request tag for every OrderApi call here, so onDestroy can cancel them all by
	 * this one name.
	 */
	public static final String TAG = BasePayFragment.class.getSimpleName();
	public List<PayChannelModel> channels;
	public PayParams payParams;
	public PayManager payHelper;
	public PayOrderModel orderModel;
	public PayPointModel payPoint;
	public PayListAdapter adapter;
	public ListView listView;
	public CouponModel coupon;
	public String extraText;
	public Handler handler = new Handler();
	public ConfirmDialog failDialog;
	public ConfirmDialog cancelDialog;
	/**
	 * Index into channels that startPay charges. It stays 0 until the adapter's click listener
	 * changes it, so if the user never taps, the first remaining channel is used.
	 */
	public int selectedIndex = 0; //当前选中的付款方式

	/**
	 * 从支付连接返回到app
	 */
	public boolean returnedFromPay = false; // 是否从支付宝或者微信返回的标记

	public boolean feedbackShown = false; //是否显示过反馈

	// 已经下单使用过的优惠券
	public String lastCouponId = "";

	// 当前使用的优惠券
	public String couponId = "";

	public Bundle arguments;
	public boolean autoSelectChannel = false;// 渠道加载完成后自动发起支付

	/**
	 * Returns true for any non-null amount other than 0.01, and for 0.01 only while Logger.debug
	 * is on. For example, 9.9 gives true, 0.01 with debug off gives false, and null gives false.
	 */
	public boolean isCustomAmount() {
		if (payParams.getCustomAmount() != null) {
			if (payParams.getCustomAmount().floatValue() == 0.01f && Logger.debug) return true;
			if (payParams.getCustomAmount().floatValue() != 0.01f) return true;
		}
		return false;
	}

	public final void resetState() {

	}

	public final void dismissLoading() {

	}

	public abstract void onPointBound(Object point);

	/**
	 * Callback of getProductPoint. A null point only clears the dialog, so channels are never
	 * requested and startPay will keep returning early. payPoint is stored before the channel
	 * request because setupChannels reads it through getPointAmount.
	 */
	public void loadPoint(PayPointModel point) {
		// Callbacks can arrive after the fragment is detached; every async callback here checks
		// isAdded before touching the UI.
		if (!isAdded()) return;
		if (point != null) {
			getLoadingHelper().dismissDialog();
			payPoint = point;
			onPointBound(point);
			//loading
			getLoadingHelper().showDialog(getContext(), getString(R.string.base_footer_loading));
			dismissLoading();
			//get channels
			OrderApi.getPayChannels(getActivity(), TAG, payParams.getAppId(), this::handleChannels);
			resetState();
		} else {
			getLoadingHelper().dismissDialog();
			resetState();
		}
	}

	/**
	 * A null or empty channel list leaves channels unset, which makes startPay return without
	 * doing anything.
	 */
	public void handleChannels(ResultModel response) {
		if (!isAdded()) return;
		if (response != null && response.getList() != null && !response.getList().isEmpty()) {
			getLoadingHelper().dismissDialog();
			setupChannels(response.getList());
			dismissLoading();
		} else {
			getLoadingHelper().dismissDialog();
			dismissLoading();
		}
	}

	public boolean shouldShowFeedback() {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns 0 when no point is loaded, so the price threshold check in setupChannels cannot
	 * remove any channel.
	 */
	public float getPointAmount() {
		return payPoint != null ? payPoint.getOriginAmount() : 0;
	}

	/**
	 * The selected channel is logged for analytics before the guard below, so a tap is counted
	 * even when no payment follows.
	 */
	public void startPay() {
		//检测是否选中支付通道， 是否生成支付点
		if (channels != null && channels.size() > 0) {
			//统计选择的支付类型
			PayChannelModel item = channels.get(selectedIndex);
			if (item != null) {
				String label = item.getMark() + "_" + item.getName();
				MobclickAgent.onEvent(getActivity(), "V3_Pay_Way", label);
				ImageUtils.trackEvent("V3_Pay_Way", label);
			}
		}
		// Needs an order or a point, and at least one channel.
		if ((orderModel == null && payPoint == null) || channels == null || channels.size() <= 0)
			return;
		if (checkAlreadyPaid()) return;  //检测是否支付、
		// A coupon that differs from the one last used for ordering discards the current order and
		// orders again. For example, couponId "A" with lastCouponId "" sets lastCouponId to "A"
		// and calls createOrder. Its callback re-enters startPay, which now finds the ids equal
		// and an order present, so it goes on to the charge branch.
		if (!TextUtils.isEmpty(this.couponId) && !this.couponId.equals(this.lastCouponId)) {
			lastCouponId = this.couponId;
			orderModel = null;
			payParams.setCouponId(this.lastCouponId);
			MobclickAgent.onEvent(getActivity(), "V3_Pay_Coupon", "使用null下单");
			ImageUtils.trackEvent("V3_Pay_Coupon", "使用null下单");
			createOrder();
		} else if (orderModel == null) {
			createOrder();
		} else {
			// The charge response is passed as-is to PayManager, chosen by the channel mark. A
			// mark outside the four handled ones only closes the loading dialog.
			try {
				final PayChannelModel item = channels.get(selectedIndex);
				final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
				loadingDialog.show();
				OrderApi.queryCharge(getActivity(), TAG, orderModel.getOrderId(), item.getId(), payParams.getAppId(), response -> {
					if (!isAdded()) return;
					final String mark = item.getMark();
					loadingDialog.dismiss();
					if (TextUtils.isEmpty(response)) {
						ImageUtils.showToast(getActivity(), R.string.pay_net_error);
						return;
					}
					if (TextUtils.equals("alipay_app", mark)) {//支付宝app支付
						// alipay_app does not set returnedFromPay, so its result is expected only
						// through the callbacks.
						payHelper.payWithAlipay(getActivity(), response, BasePayFragment.this);
					} else if (TextUtils.equals("wechat_app", mark)) {//微信app支付
						// Each of these marks sets returnedFromPay, so that onResume polls the
						// order status when the user comes back to the app.
						returnedFromPay = true;
						payHelper.payWithWeChat(getActivity(), response, BasePayFragment.this);
					} else if (TextUtils.equals("wechat_h5", mark)) {//微信h5支付
						returnedFromPay = true;
						payHelper.payWithBrowser(getActivity(), response, BasePayFragment.this);
					} else if (TextUtils.equals("alipay_wap", mark)) {//支付宝网页支付
						returnedFromPay = true;
						payHelper.payWithWebBrowser(getActivity(), response, BasePayFragment.this);
					}
				});
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Removes entries from the given list in place and keeps that same list as channels.
	 * wechat_app needs both the SDK class and an installed app; wechat_h5 only needs the installed
	 * app.
	 */
	public final void setupChannels(List<PayChannelModel> channels0) {

		boolean isWxClassExists = true;
		try {
			Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
		} catch (Exception e) {
			isWxClassExists = false;
		}
		boolean isWeChatInstalled = PayManager.isWeChatInstalled(getActivity());
		// With no online setting, isOpen stays true and price stays 3000. A JSON value missing
		// these keys gives false and 0 through optBoolean and optInt.
		String s_isOpen = OnlineData.getInstance().getValue(getActivity(), "mmc_pay_weixin_setting", "");
		boolean isOpen = true;
		int price = 3000;
		if (!TextUtils.isEmpty(s_isOpen)) {
			try {
				JSONObject jsonObject = new JSONObject(s_isOpen);
				isOpen = jsonObject.optBoolean("isOpen");
				price = jsonObject.optInt("price");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		ListIterator<PayChannelModel> iterator = channels0.listIterator();
		while (iterator.hasNext()) {
			PayChannelModel model = iterator.next();
			if ("wechat_app".equals(model.getMark()) && (!isWxClassExists || !isWeChatInstalled)) {//微信app支付，但是本地不存在，移除
				iterator.remove();
				continue;
			} else if ("wechat_h5".equals(model.getMark()) && !isWeChatInstalled) {//微信h5支付，但是本地不存在，移除
				iterator.remove();
				continue;
			}
			// Example with the defaults: a point amount of 3500 removes both WeChat marks, while
			// 2000 keeps them.
			if (isOpen && getPointAmount() > price && ("wechat_app".equals(model.getMark()) || "wechat_h5".equals(model.getMark()))) {//大于某价格且开启后，移除微信支付和微信公众号支付
				iterator.remove();
			}
		}
		channels = channels0;
		adapter = new PayListAdapter(getActivity(), channels);
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.pay_item_pay_way_header, listView, false);
		// A header is added on every call, so calling this again adds another header.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
		adapter.itemClickListener = index -> selectedIndex = index;

		// Lets a payment start without a tap, using selectedIndex as it currently stands.
		if (autoSelectChannel) {
			startPay();
		}
	}

	/**
	 * Returns the order serialized as JSON under "pay_order_data", with pay_status 2 and
	 * RESULT_OK, then finishes the host activity.
	 */
	public final void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("pay_order_data", JsonUtils.toJson(orderModel));
		intent.putExtra("pay_status", 2);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	/**
	 * On failure orderModel stays null, so the next startPay tries to create an order again. An
	 * order that comes back already paid finishes right away and skips the charge step.
	 */
	public final void createOrder() {
		MobclickAgent.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
		ImageUtils.trackEvent("V3_Pay_AddOrder", "添加订单");
		final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.show();
		OrderApi.createOrderWithInstallId(getActivity(), TAG, payParams, payOrderModel -> {
			if (!isAdded()) return;
			loadingDialog.dismiss();
			if (payOrderModel == null) {
				trackAddOrder(false);
				ImageUtils.showToast(getActivity(), R.string.pay_net_error);
			} else {
				trackAddOrder(true);
				orderModel = payOrderModel;
				trackOrderInfo();
				//订单已支付则直接返回结果
				if (orderModel.isPay()) {
					finishWithResult();
				} else {
					startPay();
				}
			}
		});
	}

	public final void trackAddOrder(boolean result) {
		String label = result ? "添加订单成功" : "添加订单失败";
		MobclickAgent.onEvent(getActivity(), "V3_Pay_AddOrder", label);
		ImageUtils.trackEvent("V3_Pay_AddOrder", label);
	}

	/**
	 * Blocks a second charge once the current order is marked paid.
	 */
	public boolean checkAlreadyPaid() {
		if (orderModel != null && orderModel.isPay()) {
			ImageUtils.showMessage(getActivity(), "此订单已经支付过了，请确认");
			return true;
		}
		return false;
	}

	/**
	 * Expects orderModel to be set; onResume checks this, while the callback paths rely on an
	 * order having been created. Polling starts from 0 on the shared handler.
	 */
	public final void queryOrderStatus() {
		final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.show();
		OrderApi.pollOrder(getActivity(), TAG, handler, orderModel.getOrderId(), 0, new OnDataCallBack() {
			@Override
			public void onCallBack(Object result) {
				PayOrderModel data = (PayOrderModel) result;
				if (!isAdded()) return;
				loadingDialog.dismiss();
				// Kept as before when polling returns null, so later calls can still read orderModel.
				if (data != null) orderModel = data;
				if (data != null && data.isPay()) {
					trackPayResult(true);
					finishWithResult();
					// The coupon notice runs after finishWithResult and only when both coupon and
					// extraText are present.
					if (coupon != null && !TextUtils.isEmpty(extraText))
						ImageUtils.onCouponPaid(getActivity(), coupon, extraText);
				} else {
					trackPayResult(false);
					showFailDialog();
				}
			}
		});
	}

	// 支付结果统计
	public final void trackPayResult(boolean b) {
		if (b) {
			MobclickAgent.onEvent(getActivity(), "V3_Pay_Way", channels.get(selectedIndex).getMark());
		}
		// Reads channels at selectedIndex and orderModel with its pay module, so both must be
		// loaded before any result is tracked.
		ImageUtils.reportPayResult(orderModel.getOrderId(), orderModel.getSubject(), String.valueOf(orderModel.getAmount()),
				channels.get(selectedIndex).getMark(), b, orderModel.getPayModule().getTitle(), null, null);
	}

	public final void trackOrderInfo() {
		ImageUtils.reportOrder(orderModel.getOrderId(), orderModel.getSubject(), String.valueOf(orderModel.getAmount()),
				orderModel.getPayModule().getTitle(), null, null);
	}

	/**
	 * The dialog is built once and reused, and nothing happens if it is already showing. It closes
	 * the cancel dialog so that only one result dialog is visible; its confirm button records the
	 * tap and opens feedback.
	 */
	public final void showFailDialog() {
		if (failDialog != null && failDialog.isShowing()) return;
		if (failDialog == null) {
			failDialog = new ConfirmDialog(getActivity());
			failDialog.contentText.setText(R.string.pay_fail_tip);
			failDialog.sureButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					failDialog.dismiss();
					trackFeedback(false);
					handleFeedback();
				}
			});
			failDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					failDialog.dismiss();
				}
			});
		}
		if (cancelDialog != null && cancelDialog.isShowing()) cancelDialog.dismiss();
		failDialog.show();
	}

	public final void handleFeedback() {
		feedbackShown = true;
		// Feedback is delegated to the static event handler when one is registered; otherwise the
		// call only sets the flag.
		if (PayManager.eventHandler != null) PayManager.eventHandler.onHandleFeedBack(getActivity());
	}

	public final void trackFeedback(boolean click) {
		String label = click ? "底部文字点击" : "弹框点击";
		MobclickAgent.onEvent(getActivity(), "V3_Pay_Feed", label);
		ImageUtils.trackEvent("V3_Pay_Feed", label);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		arguments = getArguments();
		// Without params the activity is finished and payParams stays null, so loadData returns
		// early.
		if (arguments.getSerializable("com_mmc_pay_intent_params") == null) {
			getActivity().finish();
			return;
		}
		payParams = (PayParams) arguments.getSerializable("com_mmc_pay_intent_params");
		payHelper = new PayManager();
		// Page tracking is skipped whenever the helper reports offline or debug mode.
		if (ImageUtils.isPrismOfflineOrDebug()) return;
		try {
			PageTracker.getInstance().trackPage("支付页");
		} catch (Exception e) {
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		loadData();
	}

	public void loadData() {
		if (payParams == null) return;
		resetState();
		//loading
		getLoadingHelper().showDialog(getContext(), getString(R.string.base_footer_loading));
		if (payParams.isUseCoupon() && !TextUtils.isEmpty(payParams.getUserId())) {
			TextUtils.isEmpty(payParams.getCouponAppId());
		}
		//get point by appId
		OrderApi.getProductPoint(getActivity(), TAG, payParams, this::loadPoint);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every pending request with this tag and clears the listener and callback on the
		// shared event manager instance.
		RequestManager.Holder.INSTANCE.cancel(TAG);
		PayEventManager eventManager = PayEventManager.Holder.INSTANCE;
		eventManager.listener = null;
		eventManager.callback = null;
		ImageUtils.release();
	}


	@Override
	public void onPayCancel() {
		// Records a failed result first, then shows the cancel dialog, creating it only once.
		if (PayManager.isContextInvalid(getActivity())) return;
		trackPayResult(false);
		if (cancelDialog != null && cancelDialog.isShowing()) return;
		if (cancelDialog == null) {
			cancelDialog = new ConfirmDialog(getActivity());
			cancelDialog.contentText.setText(R.string.pay_cancel_tip);
			cancelDialog.sureButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelDialog.dismiss();
				}
			});
			cancelDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancelDialog.dismiss();
				}
			});
		}
		cancelDialog.show();
	}

	@Override
	public void onPayFailture() {
		if (PayManager.isContextInvalid(getActivity())) return;
		// An empty order id in the params leads to polling the server. Otherwise the failure is
		// reported and shown directly.
		if (TextUtils.isEmpty(payParams.getOrderId())) //从支付连接返回到app,应该去查看订单状态
			queryOrderStatus();
		else { //从支付宝等返回到app，应该去通知fragment支付结果
			trackPayResult(false);
			showFailDialog();
		}
	}

	@Override
	public void onPaySuccess() {
		if (PayManager.isContextInvalid(getActivity())) return;
		// Same split as onPayFailture: an empty params order id polls, otherwise the screen
		// finishes as paid.
		if (TextUtils.isEmpty(payParams.getOrderId())) //从支付连接返回到app
			queryOrderStatus();
		else { //从支付宝等返回到app，应该去通知fragment支付结果
			trackPayResult(true);
			finishWithResult();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before polling so each return to the app polls only once.
		if (returnedFromPay) {//从支付宝/微信支付后返回APP，走了活调支付，没有走回调
			returnedFromPay = false;
			if (orderModel != null) {
				queryOrderStatus();
			}
		}
	}

}
