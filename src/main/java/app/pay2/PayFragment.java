/*
 * Runs a payment page that pays either an existing order, when the params carry an order id, or a
 * price point that is first turned into a new order. onViewCreated binds the views and calls
 * loadData, which fetches the order or point, then the pay channels and, when allowed, the user's
 * coupons. The confirm button goes through submitPay, which re-prices or creates the order as the
 * coupon state requires, then payWithChannel fetches a charge and hands it to PayManager by
 * channel mark. Results come back through the InnerPayCallback methods or, for channels that set
 * waitingResult, through a poll in onResume; a paid order ends in finishWithResult. orderModel,
 * pointModel, channels, selectedIndex and the coupon fields are shared by all these steps, and
 * most getters need the order or point to be loaded first.
 */
package app.pay2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import mmc.image.GlideImageLoader;
import lib.stat.page.core.PageTracker;
import app.ui.Logger;
import lib.common.base.util.ImageUtils;
import app.web.page.BasePageFragment;

import com.linghit.pay.InnerPayCallback;
import com.linghit.pay.LoadStateView;
import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.PayListAdapter;
import com.linghit.pay.R;
import com.linghit.pay.Spanny;
import com.linghit.pay.coupon.PayCouponActivity;
import com.linghit.pay.model.CouponModel;
import com.linghit.pay.model.PayChannelModel;
import com.linghit.pay.model.PayOrderModel;
import com.linghit.pay.model.PayParams;
import com.linghit.pay.model.PayPointModel;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import oms.mmc.tools.OnlineData;

import org.json.JSONException;
import org.json.JSONObject;

import pay.api.JsonUtils;
import pay.api.OrderApi;

/**
 * Serves as its own click listener and as the pay callback handed to PayManager, so every channel
 * launch reports its outcome back to this instance.
 */
public class PayFragment extends BasePageFragment implements InnerPayCallback, View.OnClickListener {

    /**
     * Used as the request tag for every OrderApi call and as the page name passed to endPage in
     * onDestroy.
     */
    private static final String TAG = PayFragment.class.getSimpleName();

    ListView channelListView;
    private Button confirmButton;
    private Handler handler;
    /**
     * Created on the first cancel and reused after that; showFailDialog dismisses it so the two
     * dialogs never show together.
     */
    ConfirmDialog cancelDialog;
    private ConfirmDialog failDialog;

    //支付商品信息

    private TextView priceText;
    private TextView nameText;
    private TextView discountPriceText;
    private TextView finalPriceText;
    private View discountLayout;
    private View timeLayout;
    TextView timeCountText;
    /**
     * Read from the arguments in onCreate; when it is null the activity is finished and
     * onViewCreated returns before binding anything.
     */
    PayParams payParams;
    private PayManager payLauncher;
    /**
     * The channel list after setupChannels has filtered it in place; selectedIndex indexes into
     * it, and the confirm, report and pay paths all read channels.get(selectedIndex).
     */
    List<PayChannelModel> channels;
    private PayListAdapter channelAdapter;
    /**
     * Set by the getOrderInfo load, by createOrder, or by a non-null poll result; it stays null
     * for a price point until the first order is created.
     */
    private PayOrderModel orderModel;
    /**
     * Loaded only when the params have no order id; getAmount, getCurrency and getPriceAdjustment
     * read it in that case.
     */
    private PayPointModel pointModel;
    private ImageView vipImage;
    ImageView introducerImage;
    LoadStateView listLoadState;
    private LoadStateView infoLoadState;
    private View infoView;
    private View feedLayout;
    private View couponLayout;
    TextView couponText;
    /**
     * Title of the picked coupon, used only to build the reportCouponUsed event text.
     */
    String couponTitle;
    /**
     * Holds either the default 15-minute countdown or the price-adjustment countdown, whichever
     * starts first; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Amount taken off, as text, written by showDiscount and attached to the order and pay-result
     * reports.
     */
    private String discountAmountText;
    CouponModel coupon;
    String couponCode;
    /**
     * The fragment's own argument bundle; the coupon click adds KEY_PRICE and KEY_CURRENCY to it
     * before passing it on, so those keys stay in the arguments afterwards.
     */
    private Bundle arguments;

    /**
     * Drops trailing zeros and keeps at most two decimals: 30.0 gives "30", 12.5 gives "12.5",
     * 9.999 rounds to "10".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.##");

    /**
     * Coupon picked in the coupon screen; submitPay compares it with lastCouponId to decide
     * whether the order needs a new price.
     */
    String couponId;
    /**
     * Coupon last applied to the order, updated only once an adjust succeeds or a new order is
     * requested with it.
     */
    private String lastCouponId;
    /**
     * 当前选中支付方式的索引
     */
    int selectedIndex = 0;

    /**
     * 标志是否在等待支付结果,当选择第三方状态时为true，任意状态返回时为false
     */
    private boolean waitingResult = false;

    /**
     * 标志是否用户主动打开了第三方页面(优惠券，会员介绍，帮助)
     */
    private boolean openedExternal = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both coupon ids start as empty strings, so the equals checks in submitPay never see
        // null.
        super.onCreate(savedInstanceState);

        lastCouponId = "";
        couponId = "";

        arguments = getArguments();
        //当支付的参数为null时，直接finish
        payParams = (PayParams) arguments.getSerializable("com_mmc_pay_intent_params");
        if (payParams == null) {
            getActivity().finish();
            return;
        }

        payLauncher = new PayManager();

        // The page is tracked here only when isSdkReady returns false, and any exception from the
        // tracker is dropped.
        if (!ImageUtils.isSdkReady()) {
            try {
                PageTracker.getInstance().trackPage("支付页");
            } catch (Exception e) {
            }
        }

        // Created on the thread that runs onCreate and passed to pollOrder in queryOrder.
        handler = new Handler();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // payParams is null only when onCreate has already finished the activity, so nothing is
        // bound.
        if (payParams == null) return;
        infoLoadState = (LoadStateView) view.findViewById(R.id.pay_info_wait);
        infoView = view.findViewById(R.id.pay_info);
        discountLayout = view.findViewById(R.id.pay_discount_lay);
        timeLayout = view.findViewById(R.id.pay_time_lay);
        // The discount block stays hidden until showDiscount or the default countdown turns it on.
        discountLayout.setVisibility(View.GONE);
        timeCountText = (TextView) view.findViewById(R.id.pay_time_count);
        priceText = (TextView) view.findViewById(R.id.pay_info_price);
        nameText = (TextView) view.findViewById(R.id.pay_info_name);
        discountPriceText = (TextView) view.findViewById(R.id.pay_price_discount);
        finalPriceText = (TextView) view.findViewById(R.id.pay_price_final);

        //加载channels
        LoadStateView listWait = (LoadStateView) view.findViewById(R.id.pay_list_wait);
        listLoadState = listWait;

        //支付方式
        listWait.removeAllViews();
        FrameLayout.inflate(listWait.getContext(), R.layout.pay_loadstatus_view2, listWait);
        listWait.showWaiting(true);

        channelListView = (ListView) view.findViewById(R.id.pay_list_view);

        confirmButton = (Button) view.findViewById(R.id.pay_confirm_btn);
        confirmButton.setOnClickListener(PayFragment.this);

        vipImage = (ImageView) view.findViewById(R.id.pay_vip_img);
        // The VIP image URL comes from the online config key; when it is empty the layout's own
        // drawable stays.
        String vipUrl = OnlineData.getInstance().getValue(getActivity(), "mmc_pay_vip_url", "");
        if (!TextUtils.isEmpty(vipUrl)) {
            new GlideImageLoader().loadUrlImage(getActivity(), vipImage, vipUrl, R.drawable.pay_vip_img);
        }
        vipImage.setOnClickListener(PayFragment.this);

        introducerImage = (ImageView) view.findViewById(R.id.pay_introducer_img);

        feedLayout = view.findViewById(R.id.pay_feed_layout);
        feedLayout.setOnClickListener(PayFragment.this);

        //优惠券布局
        couponLayout = view.findViewById(R.id.pay_coupon_lay);
        couponText = (TextView) view.findViewById(R.id.pay_coupon_text);
        couponLayout.setOnClickListener(PayFragment.this);
        couponLayout.setVisibility(View.GONE);

        // Starts the async loads only after every view is bound, because the callbacks write to
        // these views.
        loadData();

        OrderApi.getH5Tip(getActivity(), TAG, new ToastCallback(this));

        vipImage.setVisibility(payParams.isShowVipIntro() ? View.VISIBLE : View.GONE);

        //记录进入到支付页面的次数
        MobclickAgent.onEvent(getActivity(), "v1024_zhifu", "进入支付页面");
        ImageUtils.trackEvent("v1024_zhifu", "进入支付页面");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageTracker.getInstance().endPage(TAG);
        if (payLauncher != null) payLauncher.onDestroy();
        // Cancelling stops ticks from writing to timeCountText after the fragment is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        ImageUtils.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only wechat_app, wechat_h5 and alipay_wap set the flag before launching; it is cleared
        // before polling, so a second resume does not poll again.
        if (waitingResult) {
            waitingResult = false;
            if (orderModel != null) queryOrder();
        }
    }


    @Override
    public void onClick(View v) {
        // Logs the selected channel as mark_name before submitting; the log is skipped when no
        // channels are loaded, but submitPay still runs and returns early in that case.
        if (v == confirmButton) {
            if (channels != null && channels.size() > 0) {
                PayChannelModel model = channels.get(selectedIndex);
                if (model != null) {
                    String event = model.getMark() + "_" + model.getName();
                    MobclickAgent.onEvent(getActivity(), "V3_Pay_Way", event);
                    ImageUtils.trackEvent("V3_Pay_Way", event);
                }
            }
            MobclickAgent.onEvent(getActivity(), "v1024_pay_pay", "支付组件-立即支付");
            ImageUtils.trackEvent("v1024_pay_pay", "支付组件-立即支付");
            submitPay();
        } else if (v == feedLayout) {
            MobclickAgent.onEvent(getActivity(), "V3_Pay_Feed", "底部文字点击");
            ImageUtils.trackEvent("V3_Pay_Feed", "底部文字点击");
            openedExternal = true;
            if (PayManager.eventHandler != null) PayManager.eventHandler.onHandleFeedBack(getActivity());
        } else if (v == couponLayout) {
            MobclickAgent.onEvent(getActivity(), "V3_Pay_Coupon", "点击去优惠券");
            MobclickAgent.onEvent(getActivity(), "v1024_pay_youhuiqun", "支付组件-使用优惠券支付");
            ImageUtils.trackEvent("V3_Pay_Coupon", "点击去优惠券");
            ImageUtils.trackEvent("v1024_pay_youhuiqun", "支付组件-使用优惠券支付");
            openedExternal = true;
            // The coupon screen gets the current price, or the custom amount when the params set
            // one, plus the currency symbol.
            float price = getAmount();
            if (payParams.getCustomAmount() != null) {
                price = payParams.getCustomAmount().floatValue();
            }
            Intent intent = new Intent(getActivity(), PayCouponActivity.class);
            arguments.putFloat("KEY_PRICE", price);
            arguments.putString("KEY_CURRENCY", getCurrencySymbol(getCurrency()));
            intent.putExtras(arguments);
            // The request code must match the 0x311 check in onActivityResult.
            getActivity().startActivityForResult(intent, 0x311);
        } else if (v == vipImage) {
            MobclickAgent.onEvent(getActivity(), "V3_Vip_Img", "点击去Vip介绍页");
            ImageUtils.trackEvent("V3_Vip_Img", "点击去Vip介绍页");
            openedExternal = true;
            if (PayManager.eventHandler != null) PayManager.eventHandler.onHandleVipClick(getActivity());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data applies a coupon; a back press leaves the current coupon as
        // it was.
        if (requestCode == 0x311 && resultCode == Activity.RESULT_OK && data != null) {
            String couponId = data.getStringExtra("KEY_COUPON_ID");
            String couponCode = data.getStringExtra("KEY_COUPON_CODE");
            String msg = data.getStringExtra("KEY_COUPON_TITLE");
            // KEY_PRICE falls back to the current amount, so a result without a price shows a zero
            // discount.
            float price = data.getFloatExtra("KEY_PRICE", hasOrder() ? orderModel.getAmount() : pointModel.getAmount());
            String text = "已选择：" + msg;
            couponText.setText(text);
            // Only couponId changes here, not lastCouponId, so the next submitPay sees a changed
            // coupon and re-prices or re-creates the order.
            this.couponId = couponId;
            couponTitle = msg;
            this.couponCode = couponCode;
            float originalPrice = getOriginalAmount();
            if (isCustomAmount()) {
                originalPrice = payParams.getCustomAmount().floatValue();
            }
            // For example an original price of 68 and a coupon price of 58 shows "-10", a final
            // price of 58, and sets discountAmountText to "10".
            showDiscount(priceFormat, getCurrency(), originalPrice, price, getPriceAdjustment());
            //获取到CouponModel data
            coupon = JsonUtils.fromJson(data.getStringExtra("KEY_MODEL"), CouponModel.class);
        }
    }

    /**
     * 订单已支付时提示用户并返回true
     */
    private boolean checkPaid() {
        // A point with no order yet has a null orderModel, so this check only fires for a loaded
        // or created order.
        if (orderModel != null && orderModel.isPay()) {
            ImageUtils.showToast(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    /**
     * 提交支付
     */
    private void submitPay() {
        // Nothing happens until the order or point and a non-empty channel list are both loaded.
        boolean hasChannels = (orderModel != null || pointModel != null) && channels != null && channels.size() > 0;
        if (!hasChannels) return;
        if (checkPaid()) return;
        //如果有订单
        if (hasOrder()) {
            //如果有券，并且券改变了
            if (!TextUtils.isEmpty(couponId) && !couponId.equals(lastCouponId)) {
                reportCouponUsed();
                final LoadingDialog loading = new LoadingDialog(getActivity());
                loading.show();
                OrderApi.adjustOrderPrice(getActivity(), TAG, orderModel.getOrderId(), couponCode, new OnDataCallBack() {
                    @Override
                    public void onCallBack(Object data) {
                        if (!isAdded()) return;
                        String result = (String) data;
                        loading.dismiss();
                        boolean success = false;
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                int status = object.getInt("code");
                                // Codes 200 and 201 both count as success; lastCouponId moves only
                                // then, so a failed adjust is retried on the next tap.
                                success = status == 200 ? true : status == 201 ? true : false;
                                if (success) {
                                    lastCouponId = couponId;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (success) {
                            try {
                                // Any exception while picking or paying the channel is caught and
                                // dropped, so the tap then has no visible effect.
                                payWithChannel(channels.get(selectedIndex));
                            } catch (Exception e) {
                            }
                        } else {
                            ImageUtils.showToast(getActivity(), R.string.pay_net_error);
                        }
                    }
                });
            } else {
                //没有券或者券没改变
                try {
                    payWithChannel(channels.get(selectedIndex));
                } catch (Exception e) {
                }
            }
        } else {
            //如果没有订单
            if (!TextUtils.isEmpty(couponId) && !couponId.equals(lastCouponId)) {
                //如果有券，并且券改变了
                lastCouponId = couponId;
                // Without an order id a changed coupon means a new order: the old orderModel is
                // dropped and the coupon id goes into the params that createOrder sends.
                orderModel = null;
                payParams.setCouponId(lastCouponId);
                reportCouponUsed();
                // createOrder calls submitPay again when the new order is unpaid; by then couponId
                // equals lastCouponId and orderModel is set, so that call goes straight to
                // payWithChannel.
                createOrder();
            } else {
                //如果没有券或者券没改变
                if (orderModel == null) {
                    createOrder();
                } else {
                    try {
                        payWithChannel(channels.get(selectedIndex));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public void onPayCancel() {
        // Reports the failure, then shows the cancel dialog, reusing the same instance and doing
        // nothing if it is already showing.
        if (PayManager.isContextInvalid(getActivity())) return;
        reportPayResult(false);
        if (cancelDialog != null && cancelDialog.isShowing()) return;
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(getActivity());
            cancelDialog.setContentText(R.string.pay_cancel_tip);
            cancelDialog.setSureListener(new CloseDialogClickListener(this));
            cancelDialog.setCancelListener(new CancelDialogClickListener(this));
        }
        cancelDialog.show();
    }

    @Override
    public void onPayFailture() {
        if (PayManager.isContextInvalid(getActivity())) return;
        // When the order was created on the client, the poll result decides between success and
        // failure; with an order id from the params, the failure is reported and the dialog is
        // shown at once.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            queryOrder();
        } else {
            reportPayResult(false);
            showFailDialog();
        }
    }

    @Override
    public void onPaySuccess() {
        if (PayManager.isContextInvalid(getActivity())) return;
        // With a client-created order the result is confirmed by polling; with an order id from
        // the params, success is reported and the page finishes without polling.
        if (TextUtils.isEmpty(payParams.getOrderId())) {
            queryOrder();
        } else {
            MobclickAgent.onEvent(getActivity(), "V3_Pay_Way", channels.get(selectedIndex).getMark());
            ImageUtils.reportPayResult(orderModel.getOrderId(), orderModel.getSubject(), String.valueOf(orderModel.getAmount()), channels.get(selectedIndex).getMark(), true, orderModel.getPayModule().getTitle(), coupon, discountAmountText);
            finishWithResult();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {

        // States used here: 1 while loading, 4 once the data is shown, 2 when the callback returns
        // null.
        setLoadState(1);

        // Coupons need the coupon option, a user id and a coupon app id; for an existing order the
        // order platform id must also be 1.
        boolean showCoupon = payParams.isUseCoupon() && !TextUtils.isEmpty(payParams.getUserId()) && !TextUtils.isEmpty(payParams.getCouponAppId());

        if (hasOrder()) {
            OrderApi.getOrderInfo(getActivity(), TAG, payParams.getOrderId(), payParams.getUserId(), new OnDataCallBack() {
                @Override
                public void onCallBack(Object data) {
                    PayOrderModel order = (PayOrderModel) data;
                    // The isAdded check stops a late response from writing to views after the
                    // fragment is detached.
                    if (!isAdded()) return;
                    if (order != null) {
                        orderModel = order;
                        loadInfo();
                        showOrderInfo(order);
                        boolean loadCoupon = showCoupon && payParams.getOrderPlatformid() == 1;
                        if (loadCoupon) {
                            loadCoupons();
                            couponLayout.setVisibility(View.VISIBLE);
                        } else {
                            couponLayout.setVisibility(View.GONE);
                        }
                        setLoadState(4);
                    } else {
                        setLoadState(2);
                    }
                }
            });
        } else {
            OrderApi.getProductPoint(getActivity(), TAG, payParams, new OnDataCallBack() {
                @Override
                public void onCallBack(Object data) {
                    PayPointModel point = (PayPointModel) data;
                    if (!isAdded()) return;
                    if (point != null) {
                        pointModel = point;
                        showOrderInfo(pointModel);
                        loadInfo();
                        if (showCoupon) {
                            loadCoupons();
                            couponLayout.setVisibility(View.VISIBLE);
                        } else {
                            couponLayout.setVisibility(View.GONE);
                        }
                        setLoadState(4);
                    } else {
                        setLoadState(2);
                    }

                }
            });
        }

    }

    private void setLoadState(int state) {
        // Every state change passes a new ActionClickListener built on this fragment.
        LoadStateView.setState(infoView, infoLoadState, state, new ActionClickListener(this));
    }

    /**
     * 加载支付channel
     */
    private void loadInfo() {

        // Puts the channel list in its waiting state, then fetches channels for the app id;
        // ListDataCallback receives the response.
        LoadStateView.setState(channelListView, listLoadState, 1, new RetryClickListener(this));

        OrderApi.getPayChannels(getActivity(), TAG, payParams.getAppId(), new ListDataCallback(this));

    }

    /**
     * 加载优惠券
     */
    private void loadCoupons() {
        String userId = payParams.getUserId();
        // Uses getLingjiUserId() when it is non-empty, else getUserId().
        String lingjiUserId = !TextUtils.isEmpty(payParams.getLingjiUserId()) ? payParams.getLingjiUserId() : userId;
        OrderApi.getCoupons(getActivity(), TAG, lingjiUserId, payParams.getCouponAppId(),
                payParams.getCouponRule(), payParams.getCouponExtend(), payParams.getCouponExtend2(),
                new CouponCallback(this));
    }


    /**
     * 显示支付channels列表
     */
    private void setupChannels(List data) {

        // canWeChat is 1 only when the IWXAPI class can be loaded through reflection.
        int canWeChat = 0;
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
            canWeChat = 1;
        } catch (Exception e) {
            canWeChat = 0;
        }
        boolean weChatInstalled = PayManager.isWeChatInstalled(getActivity());

        String weixinPaySetting = OnlineData.getInstance().getValue(getActivity(), "mmc_pay_weixin_setting", "");
        // With no config, isOn stays true and price stays 3000; a config that parses but lacks a
        // key gives false or 0 through optBoolean and optInt.
        boolean isOn = true;
        int price = 3000;
        if (!TextUtils.isEmpty(weixinPaySetting)) {
            try {
                JSONObject object = new JSONObject(weixinPaySetting);
                isOn = object.optBoolean("isOpen");
                price = object.optInt("price");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Removes entries from the given list in place. wechat_app needs the class and the app
        // installed, and wechat_h5 needs the app installed. With isOn true, both wechat marks are
        // dropped when the original amount exceeds price: with 3000, an amount of 3500 loses them
        // and 2999 keeps them.
        ListIterator<PayChannelModel> it = data.listIterator();
        while (it.hasNext()) {
            PayChannelModel model = it.next();
            if ("wechat_app".equals(model.getMark()) && (canWeChat == 0 || !weChatInstalled)) {
                it.remove();
            } else if ("wechat_h5".equals(model.getMark()) && !weChatInstalled) {
                it.remove();
            } else if (isOn && getOriginalAmount() > price && ("wechat_app".equals(model.getMark()) || "wechat_h5".equals(model.getMark()))) {
                it.remove();
            }
        }
        channels = data;

        channelAdapter = new PayListAdapter(getActivity(), channels);

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.pay_list_item_header, channelListView, false);
        // The header sits at list position 0, ahead of the channel rows.
        channelListView.addHeaderView(header);
        channelListView.setAdapter(channelAdapter);
        channelListView.setOnItemClickListener(channelAdapter);

        // PayChannelSelectListener is built on this fragment and handles channel selection.
        channelAdapter.setDataSelectListener(new PayChannelSelectListener(this));

    }

    /**
     * 点击后提交到服务端，并进行第三方支付跳转
     */
    private void payWithChannel(final PayChannelModel model) {
        final LoadingDialog loading = new LoadingDialog(getActivity());
        loading.show();
        // Needs orderModel to be set, so a price point always goes through createOrder before
        // reaching this call.
        OrderApi.queryCharge(getActivity(), TAG, orderModel.getOrderId(), model.getId(), payParams.getAppId(), new OnDataCallBack() {
            @Override
            public void onCallBack(Object data) {
                if (!isAdded()) return;
                String result = (String) data;
                String mark = model.getMark();
                loading.dismiss();
                // An empty charge result only shows a network toast; a mark not listed below
                // dismisses the dialog and does nothing else.
                if (TextUtils.isEmpty(result)) {
                    ImageUtils.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    if ("alipay_app".equals(mark)) {
                        // alipay_app leaves waitingResult false and relies on the callback alone;
                        // the other three marks set it first so onResume polls when the user comes
                        // back.
                        payLauncher.payWithAlipay(getActivity(), result, PayFragment.this);
                    } else if ("wechat_app".equals(mark)) {
                        waitingResult = true;
                        payLauncher.payWithWeChat(getActivity(), result, PayFragment.this);
                    } else if ("wechat_h5".equals(mark)) {
                        waitingResult = true;
                        payLauncher.payWithBrowser(getActivity(), result, PayFragment.this);
                    } else if ("alipay_wap".equals(mark)) {
                        waitingResult = true;
                        payLauncher.payWithWebBrowser(getActivity(), result, PayFragment.this);
                    }
                }
            }
        });
    }

    /**
     * 当没有从后台获取到订单，或者参数未传入订单ID，则需要客户端创建订单。
     */
    private void createOrder() {
        MobclickAgent.onEvent(getActivity(), "V3_Pay_AddOrder", "添加订单");
        ImageUtils.trackEvent("V3_Pay_AddOrder", "添加订单");
        final LoadingDialog loading = new LoadingDialog(getActivity());
        loading.show();
        OrderApi.createOrderWithInstallId(getActivity(), TAG, payParams, new OnDataCallBack() {
            @Override
            public void onCallBack(Object data) {
                if (!isAdded()) return;
                PayOrderModel order = (PayOrderModel) data;
                loading.dismiss();
                // A null order reports a failed add and shows a network toast; the page stays open
                // for another try.
                if (order == null) {
                    reportAddOrder(false);
                    ImageUtils.showToast(getActivity(), R.string.pay_net_error);
                    return;
                }
                reportAddOrder(true);
                orderModel = order;
                // The order is reported with the coupon and discount text current at this moment.
                ImageUtils.reportOrder(orderModel.getOrderId(), orderModel.getSubject(), String.valueOf(orderModel.getAmount()), orderModel.getPayModule().getTitle(), coupon, discountAmountText);
                // An order that comes back already paid finishes the page at once; otherwise
                // submitPay runs again and now finds the order.
                if (orderModel.isPay()) {
                    finishWithResult();
                } else {
                    submitPay();
                }
            }
        });
    }

    /**
     * 添加订单结果记录
     */
    private void reportAddOrder(boolean success) {
        MobclickAgent.onEvent(getActivity(), "V3_Pay_AddOrder", success ? "添加订单成功" : "添加订单失败");
        ImageUtils.trackEvent("V3_Pay_AddOrder", success ? "添加订单成功" : "添加订单失败");
    }


    /**
     * 显示支付失败的弹窗
     */
    private void showFailDialog() {
        // Does nothing while the dialog is already showing; it is built once and reused.
        if (failDialog != null && failDialog.isShowing()) return;
        if (failDialog == null) {
            failDialog = new ConfirmDialog(getActivity());
            failDialog.setContentText(R.string.pay_fail_tip);
            failDialog.setSureListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    failDialog.dismiss();
                    MobclickAgent.onEvent(getActivity(), "V3_Pay_Feed", "弹框点击");
                    ImageUtils.trackEvent("V3_Pay_Feed", "弹框点击");
                    openedExternal = true;
                    // Opening feedback is left to PayManager's static eventHandler, and is skipped
                    // when none is set.
                    if (PayManager.eventHandler != null) PayManager.eventHandler.onHandleFeedBack(getActivity());
                }
            });
            failDialog.setCancelListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    failDialog.dismiss();
                }
            });
        }
        // Closing the cancel dialog first means only the failure dialog stays on screen.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
        failDialog.show();
    }


    /**
     * 查询订单
     */
    private void queryOrder() {
        // Needs a non-null orderModel for its order id; onResume checks for it, and the pay
        // callbacks only run after an order exists.
        final LoadingDialog loading = new LoadingDialog(getActivity());
        loading.show();
        // orderModel is replaced by the polled result unless that is null. After that, only a
        // paid order leads to finishing the page.
        OrderApi.pollOrder(getActivity(), TAG, handler, orderModel.getOrderId(), 0, new OnDataCallBack() {
            @Override
            public void onCallBack(Object data) {
                PayOrderModel order = (PayOrderModel) data;
                if (!isAdded()) return;
                loading.dismiss();
                if (order != null) orderModel = order;
                if (order != null && order.isPay()) {
                    reportPayResult(true);
                    // The page is finished before the coupon report, and the coupon is reported
                    // only if both a coupon and a discount text were set.
                    finishWithResult();

                    //支付的结果返回时，需要判断PayFragment中是否强制绑定了coupon，如果有则上报
                    if (coupon != null && !TextUtils.isEmpty(discountAmountText)) {
                        ImageUtils.reportCouponUsed(getActivity(), coupon, discountAmountText);
                    }

                } else {
                    // A null poll result also counts as a failure and shows the failure dialog.
                    reportPayResult(false);
                    showFailDialog();
                }

            }
        });
    }

    private void reportPayResult(boolean success) {
        if (success) {
            // Both channels and orderModel must be loaded; only a success adds the extra channel
            // event.
            MobclickAgent.onEvent(getActivity(), "V3_Pay_Way", channels.get(selectedIndex).getMark());
        }
        ImageUtils.reportPayResult(orderModel.getOrderId(), orderModel.getSubject(), String.valueOf(orderModel.getAmount()), channels.get(selectedIndex).getMark(), success, orderModel.getPayModule().getTitle(), coupon, discountAmountText);
    }

    /**
     * 报告使用优惠券下单
     */
    private void reportCouponUsed() {
        String event = "使用" + couponTitle + "下单";
        MobclickAgent.onEvent(getActivity(), "V3_Pay_Coupon", event);
        ImageUtils.trackEvent("V3_Pay_Coupon", event);
    }

    /**
     * 价格点调价的截止时间，没有调价时为null
     */
    String getPriceAdjustment() {
        String priceAdjustment = null;
        //存在支付订单时不显示时间和折扣信息
        if (!hasOrder() && pointModel.isPriceAdjustment()) {
            priceAdjustment = pointModel.getPriceAdjustmentE();
        }
        return priceAdjustment;
    }

    /**
     * 该订单或价格点的币种
     */
    String getCurrency() {
        String currency;
        // Reads the loaded order or point, so it must not run before loadData's callback.
        if (hasOrder()) {
            currency = orderModel.getCurrency();
        } else {
            currency = pointModel.getCurrency();
        }
        return currency;
    }

    /**
     * 该订单是否使用自定义金额
     */
    boolean isCustomAmount() {
        // A custom amount of 0.01 counts only while Logger.enabled is true; any other non-null
        // amount always counts. For example null gives false, 25 gives true, and 0 also gives
        // true.
        if (payParams.getCustomAmount() != null && payParams.getCustomAmount().floatValue() == 0.01f) {
            return Logger.enabled;
        } else return payParams.getCustomAmount() != null && payParams.getCustomAmount().floatValue() != 0.01f;
    }


    /**
     * 显示订单信息
     */
    private void showOrderInfo(Object data) {
        // Here checkPaid only shows its toast; the return value is not used.
        checkPaid();
        String price = getString(R.string.pay_info_price);
        //根据数据类型不同显示价格
        if (data instanceof PayOrderModel) {
            PayOrderModel model = (PayOrderModel) data;
            nameText.setText(model.getSubject());
            float amountUnit = getOriginalAmount();
            if (isCustomAmount()) {
                amountUnit = payParams.getCustomAmount().floatValue();
            }
            priceText.setText(buildPriceText(price, getCurrency(), priceFormat, amountUnit, false));
        } else if (data instanceof PayPointModel) {
            PayPointModel model = (PayPointModel) data;
            //若支付的title不为空，则不去访问后台的title
            if (TextUtils.isEmpty(payParams.getSubject())) {
                nameText.setText(model.getName());
            } else nameText.setText(payParams.getSubject());
            if (isCustomAmount()) {
                //使用自定义金额
                priceText.setText(buildPriceText(price, getCurrency(), priceFormat, payParams.getCustomAmount().floatValue(), false));
            } else if (model.isPriceAdjustment()) {
                priceText.setText(buildPriceText(price, getCurrency(), priceFormat, getOriginalAmount(), true));
                showDiscount(priceFormat, getCurrency(), getOriginalAmount(), getAmount(), getPriceAdjustment());
            } else {
                priceText.setText(buildPriceText(price, getCurrency(), priceFormat, getOriginalAmount(), false));
                //是否需要显示默认的15分钟的倒计时
                if (payParams.isDefCountdown()) {
                    discountLayout.setVisibility(View.VISIBLE);
                    discountPriceText.setVisibility(View.GONE);
                    finalPriceText.setVisibility(View.GONE);
                    countDownTimer = new CountdownTimer(this, 1000 * 60 * 15, 1000).start();
                }
            }
        }
    }

    private String getCurrencySymbol(String currency) {
        String symbol;
        if (TextUtils.isEmpty(currency)) {
            // Empty, CNY and JPY map to "¥"; every other code maps to "$", so "EUR" also shows
            // "$".
            symbol = "¥";
        } else if ("CNY".equals(currency)) {
            symbol = "¥";
        } else if ("JPY".equals(currency)) {
            symbol = "¥";
        } else {
            symbol = "$";
        }

        return symbol;
    }

    /**
     * 拼接价格
     */
    private Spanny buildPriceText(String key, String currency, DecimalFormat format, float price, boolean existStrikethrough) {
        // Appends the symbol and formatted price after the label in bold, 1.5 times larger and in
        // pay_common_color2, struck through when requested: CNY with 68.5 gives "¥68.5".
        Spanny spanny = new Spanny(key);
        String priceText = getCurrencySymbol(currency) + format.format(price);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.pay_common_color2));
        StyleSpan boldSyle = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan scale = new RelativeSizeSpan(1.5f);
        StrikethroughSpan strikeThrough = new StrikethroughSpan();
        if (existStrikethrough) {
            spanny.append(priceText, colorSpan, boldSyle, scale, strikeThrough);
        } else {
            spanny.append(priceText, colorSpan, boldSyle, scale);
        }
        return spanny;
    }


    /**
     * 显示价格折扣和时间折扣
     */
    void showDiscount(DecimalFormat format, String currency, float originPrice, float finalPrice, String priceAdjustment) {
        discountLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(priceAdjustment)) {
            // The end time is parsed as yyyy-MM-dd HH:mm:ss in the default locale; a parse failure
            // uses now, which leaves zero time remaining.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            long endTime;
            try {
                endTime = dateFormat.parse(priceAdjustment).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                endTime = System.currentTimeMillis();
            }
            long freezeTime = (endTime - System.currentTimeMillis()) / 1000;
            long hours = freezeTime / 3600;
            // The countdown is shown only when fewer than 168 hours (7 days) remain; for example
            // 200 hours left hides the time row.
            if (hours < 7 * 24) {
                timeLayout.setVisibility(View.VISIBLE);
                long currentTime = System.currentTimeMillis();
                // A running timer is not replaced; it gets a single onTick with the new remaining
                // time and then keeps its own schedule.
                if (countDownTimer == null) {
                    countDownTimer = new CountDownTimer(endTime - currentTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Converts milliseconds to h:m:s without wrapping hours into days:
                            // 3725000 ms gives "01:02:05", and 50 hours gives "50:00:00".
                            millisUntilFinished /= 1000;
                            long hours = millisUntilFinished / 3600;
                            long mins = (millisUntilFinished / 60) % 60;
                            long selMillisUntilFinished = millisUntilFinished % 60;
                            timeCountText.setText(String.format("%02d", hours) + ":" + String.format
                                    ("%02d", mins)
                                    + ":" + String.format("%02d", selMillisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            timeCountText.setText("00:00:00");
                        }
                    }.start();
                } else countDownTimer.onTick(endTime - currentTime);
            } else {
                timeLayout.setVisibility(View.GONE);
            }
        } else {
            timeLayout.setVisibility(View.GONE);
        }

        String discount = getString(R.string.pay_info_discount);
        Spanny spanny = new Spanny(discount);
        // The discount line shows the difference as text: 68 minus 58 gives "-10".
        String discountPrice = new StringBuilder("-").append(format.format(originPrice - finalPrice)).toString();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF111111);
        StyleSpan boldSyle = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan scale = new RelativeSizeSpan(1.2f);
        spanny.append(discountPrice, colorSpan, boldSyle,
                scale);
        discountPriceText.setText(spanny);
        String finalPriceKey = getString(R.string.pay_info__final_price);
        finalPriceText.setText(buildPriceText(finalPriceKey, currency, format, finalPrice, false));
        // The same difference without the minus sign is kept for the order, coupon and pay-result
        // reports.
        discountAmountText = format.format(originPrice - finalPrice);
    }

    /**
     * An order id came with the params: the page pays that order instead of a price point.
     */
    private boolean hasOrder() {
        return !TextUtils.isEmpty(payParams.getOrderId());
    }

    /**
     * The price to pay: the order's amount, else the point's.
     */
    private float getAmount() {
        return hasOrder() ? orderModel.getAmount() : pointModel.getAmount();
    }

    /**
     * The price before any adjustment: the order's amount, else the point's original amount.
     */
    float getOriginalAmount() {
        return hasOrder() ? orderModel.getAmount() : pointModel.getOriginAmount();
    }

    /**
     * Package-level static wrappers that let other classes in this package call these private
     * methods on a given fragment.
     */
    static float getAmountValue(PayFragment fragment) {
        return fragment.getAmount();
    }

    static void refreshData(PayFragment fragment) {
        fragment.loadData();
    }

    static void loadInfo(PayFragment fragment) {
        fragment.loadInfo();
    }

    static void setupChannels(PayFragment fragment, List data) {
        fragment.setupChannels(data);
    }

    /***
     * 关闭支付页并返回订单结果
     */
    private void finishWithResult() {
        // Returns the order as JSON under pay_order_data with pay_status 2 and RESULT_OK, then
        // finishes the host activity.
        Intent data = new Intent();
        data.putExtra("pay_order_data", JsonUtils.toJson(orderModel));
        data.putExtra("pay_status", 2);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
