/*
 * Drives in-app billing for fixed sets of consumable, non-consumable and subscription SKUs through
 * an IabHelper created in the constructor, whose setup result goes to a GMSetupListener. Inventory
 * queries, which receivedBroadcast also re-runs, report owned items and consume owned consumables.
 * Purchase results are routed by SKU into success, consumption or failure. Success, failure and
 * cancel outcomes reach the OnPayLinstener, and OnGmpayListener implementations get the richer GM
 * callbacks. The accumulated flowLog text is sent as an analytics event, and every listener quits
 * early once the shared iabHelper field is null.
 */
package oms.mmc.pay.gmpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import lib.common.pay.util.ManifestUtils;

import app.ui.Logger;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.OnPayLinstener;

import pay.gmpay.BillingResult;
import pay.gmpay.GMSetupListener;
import pay.gmpay.Inventory;
import pay.gmpay.IabPurchase;
import pay.gmpay.ShowToastRunnable;

/**
 * 国际版的支付管理器
 *
 */
public class GMPayManagerV3 implements IabBroadcastReceiver.IabBroadcastListener {

    public Context context;
    /**
     * When set, owned subscriptions found by an inventory query go here instead of being reported
     * as payment success.
     */
    public GMSub subListener;//订阅订单管理

    public OnPayLinstener payListener;
    public IabBroadcastReceiver broadcastReceiver;
    public IabHelper iabHelper;
    /**
     * Appended after each outcome marker in flowLog; if it is never set, the text "null" is
     * appended instead.
     */
    public String flowTag;
    /**
     * These three SKU arrays decide how owned and newly bought items are handled, and any of them
     * may be null. A SKU listed in several arrays is handled by the first matching check in
     * purchaseListener: consumable, then non-consumable, then subscription.
     */
    public final String[] consumeSkus;
    public final String[] nonConsumeSkus;
    public final String[] subSkus;
    /**
     * Optional gate consulted before owned consumables are consumed; null means they are consumed
     * without asking.
     */
    public GMPromoCode promoCode;

    public GMPayManagerV3(Context context, String[] consumeSkus, String[] nonConsumeSkus, String subSkus[], OnPayLinstener payListener, GMPromoCode promoCode) {

        // The GM_KEY manifest meta-data is the key handed to IabHelper. A missing or empty value
        // aborts construction with IllegalArgumentException before any field is assigned.
        String key = ManifestUtils.getMetaData(context, "GM_KEY");
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("请检查你的Manifest里是否设置了GM_KEY的mete-data!");
        }
        this.context = context;
        this.consumeSkus = consumeSkus;
        this.nonConsumeSkus = nonConsumeSkus;
        this.subSkus = subSkus;
        this.payListener = payListener;
        this.promoCode = promoCode;

        iabHelper = new IabHelper(context, key);
        // Setup is started here, and its outcome goes to a GMSetupListener that receives this
        // manager.
        iabHelper.startSetup(new GMSetupListener(this));
    }

    @Override
    public void receivedBroadcast() {
        // Received a broadcast notification that the inventory of items has changed
        try {
            // Re-queries the whole inventory so queryInventoryListener reports owned items and
            // consumes consumables again. If another async operation is busy, the refresh is only
            // logged and never retried.
            iabHelper.queryInventoryAsync(queryInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            Logger.log("GMPayManagerV3", "Error querying inventory. Another async operation in progress.");
        }
    }

    /**
     * 查询回调
     */
    public IabHelper.QueryInventoryFinishedListener queryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
            log("Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (iabHelper == null) return;

            // Is it a failure?
            if (!result.isSuccess()) {
                // On failure a toast is shown for known codes and the listener is still told
                // initialisation finished, so init completion is signalled whether or not the
                // query succeeded.
                logError("Failed to query inventory: " + result);
                toastIabError(result);
                if (payListener != null) {
                    if (payListener instanceof OnGmpayListener) {
                        ((OnGmpayListener) payListener).onGMInitFinish();
                    } else {
                        payListener.onInitFinished();
                    }
                }
                return;
            }

            log("Query inventory was successful.");

            // Check for non consume item purchase
            if (nonConsumeSkus != null && nonConsumeSkus.length > 0) {
                // Owned non-consumables are reported as paid on every query, so the same purchase
                // is reported again each time the inventory is refreshed.
                for (int i = 0; i < nonConsumeSkus.length; i++) {
                    // Owned non-consumable items are reported as paid
                    if (inventory.hasPurchase(nonConsumeSkus[i])) {
                        // Get the purchase object
                        IabPurchase purchase = inventory.getPurchase(nonConsumeSkus[i]);
                        notifyPaySuccess(purchase);
                    }
                }
            }

            // Check for consume item purchase, and consume
            if (consumeSkus != null && consumeSkus.length > 0) {
                ArrayList<IabPurchase> purchases = new ArrayList<IabPurchase>();
                for (int i = 0; i < consumeSkus.length; i++) {
                    // Consume it
                    if (inventory.hasPurchase(consumeSkus[i]) || consumeSkus[i].startsWith("online_")) {
                        // Get the purchase object
                        IabPurchase purchase = inventory.getPurchase(consumeSkus[i]);
                        if (purchase != null) {
                            purchases.add(purchase);
                        }
                    }
                }

                // All owned consumables go to one multi-item consume call, whose per-item outcomes
                // come back through consumeMultiListener.
                if (!purchases.isEmpty()) {
                    if (promoCode != null) {
                        // The promo code handler sees the full list first. Returning false leaves
                        // every collected purchase unconsumed, and nothing is reported for them
                        // here.
                        boolean consume = promoCode.PromoCodeManage(purchases);
                        if (consume) {

                            try {
                                iabHelper.checkNotDisposed();
                                iabHelper.checkSetupDone("consume");
                                iabHelper.consumeAsyncInternal(purchases, null, consumeMultiListener);
                            } catch (IabHelper.IabAsyncInProgressException e) {
                                logError("Error consuming ... Another async operation in progress.");
                            }
                        }
                    } else {

                        try {
                            iabHelper.checkNotDisposed();
                            iabHelper.checkSetupDone("consume");
                            iabHelper.consumeAsyncInternal(purchases, null, consumeMultiListener);
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            logError("Error consuming ... Another async operation in progress.");
                        }
                    }


                }
            }


            //如果设置了订阅，回调一下
            if (subSkus != null && subSkus.length > 0) {
                for (int i = 0; i < subSkus.length; i++) {
                    if (inventory.hasPurchase(subSkus[i])) {
                        IabPurchase purchase = inventory.getPurchase(subSkus[i]);
                        // Each owned subscription SKU goes to subListener if one is set; otherwise
                        // it is reported as a payment success.
                        if (subListener != null) {
                            subListener.hasSub(purchase);
                        } else {
                            notifyPaySuccess(purchase);
                        }
                    }
                }
            }

            // Init completion is signalled only after owned non-consumables, consumables and
            // subscriptions have been processed.
            if (payListener != null) {
                if (payListener instanceof OnGmpayListener) {
                    ((OnGmpayListener) payListener).onGMInitFinish();
                } else {
                    payListener.onInitFinished();
                }
            }
        }
    };

    /**
     * Callback that notifies when a multi-item consumption finishes.
     */
    public IabHelper.OnConsumeMultiFinishedListener consumeMultiListener = new IabHelper.OnConsumeMultiFinishedListener() {
        // Results are matched to purchases by index, so results must hold at least as many entries
        // as purchases. Each successful item is reported as paid, and each failed one as a failure
        // with its order id, or null when the purchase is null.
        public void onConsumeMultiFinished(List<IabPurchase> purchases, List<BillingResult> results) {
            // If we were disposed of in the meantime, quit.
            if (iabHelper == null) return;
            log("start multi consumption flow");
            for (int i = 0; i < purchases.size(); i++) {
                IabPurchase purchase = purchases.get(i);
                BillingResult result = results.get(i);
                log("Consumption finished. Purchase: " + purchase + ", result: " + result);

                if (result.isSuccess()) {
                    log("Consumption successful. Provisioning.");
                    notifyPaySuccess(purchase);
                } else {
                    log("Error while consuming: " + result);
                    if (purchase != null) {
                        notifyPayFailure(purchase.orderId, result);
                    } else {
                        notifyPayFailure(null, result);
                    }
                }
            }
            log("End multi consumption flow.");
        }
    };

    /**
     * Accumulates step markers for the whole lifetime of this manager and is never cleared here,
     * so each analytics event carries every marker appended so far.
     */
    public StringBuilder flowLog = new StringBuilder();
    /**
     * 支付回调信息
     */
    public IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(BillingResult result, IabPurchase purchase) {
            log("Purchase finished: " + result + ", purchase: " + purchase);
            // If the helper has been disposed, this quits without any callback.
            if (iabHelper == null) return;

            if (!result.isSuccess()) {
                flowLog.append("购买失败===>");
                log("Error purchasing: " + result);
                toastIabError(result);

                // Responses -1005 and 1 are treated as a cancel. The listener gets onPayCancel
                // with the order id, or null, instead of a failure, and the flow log is sent here
                // rather than through notifyPayFailure.
                if (result.response == -1005 || result.response == 1) {
                    flowLog.append("onGMPayCancel:" + flowTag);
                    MobclickAgent.onEvent(context, "mmc_gm_pay_flow", flowLog.toString());
                    if (payListener != null) {
                        String productId = null;
                        if (purchase != null) {
                            productId = purchase.orderId;
                        }
                        payListener.onPayCancel(productId);
                    }
                    return;
                } else {
                    // Every other failing response goes to notifyPayFailure, with the response
                    // code passed as text.
                    if (purchase != null) {
                        notifyPayFailure(purchase.orderId, result);
                    } else {
                        notifyPayFailure(null, result);
                    }
                }
                return;
            }

            // A success with no purchase, or with an empty SKU, ends silently with no callback to
            // the listener.
            if (purchase == null) return;

            log("Purchase successful.");
            String productId = purchase.sku;
            if (TextUtils.isEmpty(productId)) return;

            // 检查是否是消耗性商品
            if (consumeSkus != null) {
                // Consumables are not reported here. Their success is reported only after
                // consumption succeeds, through consumeListener.
                for (int i = 0; i < consumeSkus.length; i++) {
                    if (productId.equals(consumeSkus[i])) {
                        log("Purchase 是可以消耗的");
                        try {
                            flowLog.append("购买可消耗成功,去消费===>");
                            iabHelper.checkNotDisposed();
                            iabHelper.checkSetupDone("consume");
                            ArrayList<IabPurchase> purchases = new ArrayList<IabPurchase>();
                            purchases.add(purchase);
                            iabHelper.consumeAsyncInternal(purchases, consumeListener, null);
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            logError("Error consuming ... Another async operation in progress.");

                        }
                        // This returns even if the consume could not start, so a busy helper
                        // leaves the purchase unreported.
                        return;
                    }
                }
            }

            // 检查是否是不可以消耗性商品
            if (nonConsumeSkus != null) {
                // Non-consumables and subscriptions are reported as paid at once, without
                // consumption.
                for (int i = 0; i < nonConsumeSkus.length; i++) {
                    if (productId.equals(nonConsumeSkus[i])) {
                        log("Purchase 是不可消耗的");
                        flowLog.append("购买不可消耗成功===>");
                        notifyPaySuccess(purchase);
                        return;
                    }
                }
            }

            //检查是否是订阅的
            if (subSkus != null) {
                for (int i = 0; i < subSkus.length; i++) {
                    if (productId.equals(subSkus[i])) {
                        log("Purchase 是订阅");
                        flowLog.append("购买订阅成功===>");
                        notifyPaySuccess(purchase);
                        return;
                    }
                }
            }

            try {
                // A SKU that is in none of the arrays is reported as paid first and then consumed;
                // consumeListener reports the consume outcome on its own.
                notifyPaySuccess(purchase);
                iabHelper.checkNotDisposed();
                iabHelper.checkSetupDone("consume");
                ArrayList<IabPurchase> purchases = new ArrayList<IabPurchase>();
                purchases.add(purchase);
                iabHelper.consumeAsyncInternal(purchases, consumeListener, null);
            } catch (IabHelper.IabAsyncInProgressException e) {
                logError("Error consuming ... Another async operation in progress.");
            }
        }
    };

    /**
     * 消费回调
     */
    public IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(IabPurchase purchase, BillingResult result) {
            log("Consumption finished. Purchase: " + purchase + ", result: " + result);

            // If we were disposed of in the meantime, quit.
            if (iabHelper == null) return;

            // Success is reported with the purchase handed back by the consume. A failure passes
            // that purchase's order id, or null when no purchase came back.
            if (result.isSuccess()) {
                log("Consumption successful. Provisioning.");
                flowLog.append("消费成功===>");
                notifyPaySuccess(purchase);
            } else {
                flowLog.append("消费失败===>");
                log("Error while consuming: " + result);
                if (purchase != null) {
                    notifyPayFailure(purchase.orderId, result);
                } else {
                    notifyPayFailure(null, result);
                }
            }
            log("End consumption flow.");
        }
    };

    /**
     * 调试日志，当前不输出
     */
    public void log(String msg) {
    }

    /**
     * Only errors reach the logger; log() discards its message.
     */
    public void logError(String msg) {
        Logger.log("GMPayManagerV3", msg);
    }

    /**
     * The flow log is sent as the event value before the listener is called. The integer response
     * is passed as a string error code, so response 6 becomes "6".
     */
    public void notifyPayFailure(String productId, BillingResult result) {
        flowLog.append("onGMPayFailture:" + flowTag);
        MobclickAgent.onEvent(context, "mmc_gm_pay_flow", flowLog.toString());
        if (payListener != null) {
            String s = String.valueOf(result.response);
            payListener.onPayFailture(productId, s);
        }
    }

    /**
     * OnGmpayListener receives the order id, token, original JSON and signature, while other
     * listeners receive only the order id. The purchase must be non-null whenever a listener is
     * set.
     */
    public void notifyPaySuccess(IabPurchase purchase) {
        flowLog.append("onGMPaySuccessed:" + flowTag);
        MobclickAgent.onEvent(context, "mmc_gm_pay_flow", flowLog.toString());
        if (payListener != null) {
            if (payListener instanceof OnGmpayListener) {
                ((OnGmpayListener) payListener).onGMPaySuccessed(purchase.orderId, purchase.token, purchase.originalJson, purchase.signature);
            } else {
                payListener.onPaySuccessed(purchase.orderId);
            }
        }
    }

    /**
     * 弹出错误
     *
     * @param result 获取结果
     */
    public void toastIabError(BillingResult result) {

        // The value -1 marks an unmapped code, and only the listed responses show a toast. For
        // example, -1005 or 1 leaves message at -1, so nothing is shown.
        int message = -1;
        switch (result.response) {
            case -1010:
                message = R.string.com_mmc_pay_gm_error_code_m1010;
                break;
            case -1009:
                message = R.string.com_mmc_pay_gm_error_code_m1009;
                break;
            case -1008:
                message = R.string.com_mmc_pay_gm_error_code_m1008;
                break;
            case -1007:
                message = R.string.com_mmc_pay_gm_error_code_m1007;
                break;
            case -1006:
                message = R.string.com_mmc_pay_gm_error_code_m1006;
                break;
            case -1004:
                message = R.string.com_mmc_pay_gm_error_code_m1004;
                break;
            case -1003:
                message = R.string.com_mmc_pay_gm_error_code_m1003;
                break;
            case -1002:
                message = R.string.com_mmc_pay_gm_error_code_m1002;
                break;
            case -1001:
                message = R.string.com_mmc_pay_gm_error_code_m1001;
                break;
            case 3:
                message = R.string.com_mmc_pay_gm_error_code_3;
                break;
            case 4:
                message = R.string.com_mmc_pay_gm_error_code_4;
                break;
            case 5:
                message = R.string.com_mmc_pay_gm_error_code_5;
                break;
            case 6:
                message = R.string.com_mmc_pay_gm_error_code_6;
                break;
            case 7:
                message = R.string.com_mmc_pay_gm_error_code_7;
                break;
            case 8:
                message = R.string.com_mmc_pay_gm_error_code_8;
                break;
        }

        if (message != -1) {
            showToast(message);
        }
    }

    public final void showToast(int message) {

        String toastMsg = context.getString(message);

        // Toast needs a thread with a Looper, so on any thread other than the main one the text is
        // posted as a ShowToastRunnable to a Handler on the main looper.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Toast.makeText(context, toastMsg, Toast.LENGTH_LONG).show();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ShowToastRunnable(this, toastMsg));
        }
    }


    /**
     * 国际版促销码处理回调，返回true时继续消耗商品
     */
    public interface GMPromoCode {
        /**
         * Returning true lets the collected consumables be consumed; returning false keeps them
         * unconsumed.
         */
        boolean PromoCodeManage(List<IabPurchase> purchases);
    }

    /**
     * 订阅订单回调
     */
    public interface GMSub {
        /**
         * Called once for each owned subscription SKU during every inventory query.
         */
        void hasSub(IabPurchase purchase);
    }
}
