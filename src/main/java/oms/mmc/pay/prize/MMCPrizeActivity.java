/*
 * Shows a paged list of prizes with pull-to-refresh and load-more. onCreate wires the views, the
 * adapter and the refresh and load-more handlers, and onResume starts a refresh 100 ms later. The
 * static requestPrizes sends a page request built from the PayIntentParams the activity was
 * started with, and the reply goes through OrderResultCallback to a PrizeOrderCallback holding
 * this activity. updatePrizeView takes the response text and calls parsePrizes, which stores
 * current_page and total_page in the activity fields. It then replaces or extends the adapter
 * contents and picks which of the list, empty-prize and reload layouts is visible.
 */
package oms.mmc.pay.prize;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.pay.OrderResultCallback;
import app.pay.RsaUtil;

import app.pay.prize.PrizeAdapter;
import app.pay.prize.PrizeItem;
import app.pay.prize.PrizeItemClickListener;
import app.pay.prize.PrizeLoadMoreHandler;
import app.pay.prize.PrizeOrderCallback;
import app.pay.prize.PrizeRefreshHandler;

import com.mmc.base.http.HttpRequest;

import lib.net.http.client.HttpHelper;

import java.util.ArrayList;

import oms.mmc.R;
import oms.mmc.app.BaseMMCActivity;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.widget.loadmore.LoadMoreDefaultFooterView;
import oms.mmc.widget.loadmore.LoadMoreListViewContainer;
import oms.mmc.widget.refresh.PtrClassicFrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 獎勵頁面
 *
 */
public class MMCPrizeActivity extends BaseMMCActivity implements View.OnClickListener {

    public ListView prizeListView;
    public LinearLayout prizeLayout;      /* 獎勵列表布局 */
    public PrizeAdapter prizeAdapter;     /* 獎勵列表ListView適配器 */
    public OrderAsync orderAsync;         /* 訂單異步通訊類 */
    /**
     * Overwritten by parsePrizes from each response's current_page. A missing value becomes 0 and
     * is then handled as the first page.
     */
    public int currentPage = 1;           /* 當前顯示頁數 */
    /**
     * Set from total_page by parsePrizes; nothing in this class reads it.
     */
    public int totalPage = 0;             /* 獎勵列表總頁數 */

    public PtrClassicFrameLayout refreshLayout;
    public LoadMoreListViewContainer loadMoreContainer;
    public PayIntentParams payParams;     /* 支付中心傳遞過來的參數對象 */

    public View reloadLayout;             /* 獎勵列表頁面獲取數據失敗佈局 */

    /* 獎勵列表頁面獲取數據失敗佈局上的按鈕 */
    public Button reloadButton;

    /* 請求指定頁的獎勵列表 */
    public static void requestPrizes(MMCPrizeActivity activity, final int page) {
        // Reads orderAsync and payParams from the activity, so it must run after onCreate has set
        // them.
        OrderAsync orderAsync = activity.orderAsync;
        final PayIntentParams payIntentParams = activity.payParams;
        final String userId = payIntentParams.userid;
        final String serverId = payIntentParams.serverid;
        final String ruleId = payIntentParams.prizeRuldid;
        final String channel = payIntentParams.channel;
        final String productId = payIntentParams.productid;
        PrizeOrderCallback orderCallback = new PrizeOrderCallback(activity);
        // The request URL is decoded at run time from the int array by RsaUtil.decodeBase64.
        HttpRequest.Builder builder = new HttpRequest.Builder(RsaUtil.decodeBase64(
                new int[]{97, 72, 82, 48, 99, 72, 77, 54, 76, 121, 57, 104, 99, 72, 66, 104, 99, 71, 107, 117, 98, 71, 108, 117, 90,
                        50, 104, 112, 100, 67, 53, 106, 98, 50, 48, 118, 100, 106, 73, 118, 85, 72, 74, 112, 101, 109, 86, 102, 90, 50, 86,
                        48, 85, 72, 74, 118, 90, 72, 86, 106, 100, 69, 120, 112, 99, 51, 81, 61}));
        // Method 1 is the same value SaveOrderService uses for tasks whose method is post.
        builder.method = 1;
        String appKey = RsaUtil.constantString();
        // String.valueOf turns a null field into the text "null", so a missing intent value is
        // sent as that word instead of being left out.
        builder.params.put("appkey", String.valueOf(appKey));
        builder.params.put("userid", String.valueOf(userId));
        builder.params.put("productid", String.valueOf(serverId));
        builder.params.put("prizeruleid", String.valueOf(ruleId));
        builder.params.put("apptype", "1");
        String pageText = "" + page;
        builder.params.put("page", String.valueOf(pageText));
        builder.params.put("channel", String.valueOf(channel));
        builder.params.put("appid", String.valueOf(productId));
        HttpRequest request = builder.build();
        // The call is asynchronous. OrderResultCallback passes the outcome to the
        // PrizeOrderCallback bound to this activity.
        HttpHelper.getInstance(orderAsync.context).request(request,
                new OrderResultCallback(orderAsync, orderCallback));
    }

    @Override
    public void onClick(View v) {
        // The reload button retries by starting the same automatic refresh that onResume runs.
        if (v == reloadButton) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oms_mmc_pay_prize);
        reloadLayout = findViewById(R.id.lingji_reload_lay);
        prizeLayout = (LinearLayout) findViewById(R.id.lingji_prize_linearlayout);
        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        prizeListView = (ListView) findViewById(R.id.lingji_prize_listview);
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.lingji_prize_rotate_header);
        reloadButton = (Button) findViewById(R.id.reload_button);
        orderAsync = OrderAsync.getInstance(this);
        // The parameters come from the intent extra under com_mmc_pay_intent_params. requestPrizes
        // dereferences them, so the activity must be started with this extra.
        payParams = (PayIntentParams) getIntent().getParcelableExtra("com_mmc_pay_intent_params");
        LoadMoreListViewContainer loadMoreListViewContainer = loadMoreContainer;
        LoadMoreDefaultFooterView loadMoreDefaultFooterView = new LoadMoreDefaultFooterView(loadMoreListViewContainer.getContext(), null);
        // The footer starts hidden (8 is View.GONE).
        loadMoreDefaultFooterView.setVisibility(8);
        loadMoreContainer.setLoadMoreView(loadMoreDefaultFooterView);
        loadMoreContainer.setLoadMoreUIHandler(loadMoreDefaultFooterView);
        loadMoreContainer.setShowLoadingForFirstPage(true);
        // Pages after the first are loaded through PrizeLoadMoreHandler, which is given this
        // activity.
        loadMoreContainer.setLoadMoreHandler(new PrizeLoadMoreHandler(this));
        reloadButton.setOnClickListener(this);
        prizeAdapter = new PrizeAdapter(getActivity(), R.layout.oms_mmc_prize_listview_item);
        prizeListView.setOnItemClickListener(new PrizeItemClickListener(this));
        // With no data, a first request and no error, this only shows the refresh layout and hides
        // the empty and reload layouts; the adapter is not touched.
        updatePrizeView(null, true, false);
        prizeListView.setAdapter(prizeAdapter);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PrizeRefreshHandler(this));
        // Pull-to-refresh tuning: resistance 1.7, refresh triggered at 1.2 times the header
        // height, close durations of 200 and 1000 ms, and the header kept while refreshing.
        refreshLayout.setResistance(1.7F);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2F);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        PtrClassicFrameLayout ptrClassicFrameLayout = refreshLayout;
        // The refresh is posted through the layout's message queue with a 100 ms delay, so it does
        // not run inside onResume itself.
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.postDelayed(new Runnable() {
                public void run() {
                    MMCPrizeActivity.this.refreshLayout.autoRefresh();
                }
            }, 100L);
        }
    }

    public final ArrayList<PrizeItem> parsePrizes(String data) {
        ArrayList<PrizeItem> arrayList = new ArrayList<>();
        try {
            // Any JSONException ends parsing and returns the items read so far, for example a
            // malformed reply or a missing or malformed lists field.
            JSONObject json = new JSONObject(data);
            // The page counters are stored before the list is parsed, so they change even when the
            // list then fails to parse.
            currentPage = json.optInt("current_page");
            totalPage = json.optInt("total_page");
            JSONArray lists = new JSONArray(json.optString("lists"));
            for (int i = 0; i < lists.length(); i++) {
                // Every field is read with an opt getter, so missing keys give defaults instead of
                // errors.
                PrizeItem prize = new PrizeItem();
                JSONObject obj = lists.getJSONObject(i);
                prize.prizeId = obj.optString("prizeid");
                prize.priceType = obj.optString("price_type");
                prize.prizeRuleId = obj.optString("prizeruleid");
                prize.curl = obj.optString("curl");
                prize.prizeStatus = obj.optInt("prizestatus");
                prize.prizeName = obj.optString("prizename");
                prize.code = obj.optString("code");
                prize.num = obj.optLong("num");
                prize.overtime = obj.optString("overtime");
                prize.totalLimit = obj.optInt("totallimit");
                prize.currentLimit = obj.optInt("currentlimit");
                prize.productIdAndroid = obj.optString("productid_android");
                prize.extra = obj.optString("extra");
                arrayList.add(prize);
            }
        }
        catch (JSONException exception) {
            exception.printStackTrace();
        }
        return arrayList;
    }

    /* 根據返回數據及請求狀態切換列表、空數據和重新加載佈局 */
    public final void updatePrizeView(String data, boolean isFirstRequest, boolean isError) {
        // Non-empty data replaces the adapter contents for the first page and is appended to them
        // for later pages.
        if (!TextUtils.isEmpty(data)) {
            ArrayList<PrizeItem> pageItems = new ArrayList<>();
            pageItems = parsePrizes(data);
            // Example: a reply with current_page 1 and three prizes replaces the list with those
            // three, while current_page 2 with three prizes appends them.
            if (pageItems.size() > 0) {
                if (currentPage <= 1) {
                    prizeAdapter.items.clear();
                }
                prizeAdapter.items.addAll(pageItems);
                prizeAdapter.notifyDataSetChanged();
                reloadLayout.setVisibility(8);
                prizeLayout.setVisibility(8);
                refreshLayout.setVisibility(0);
                return;
            } else {
                // A reply that parses to no prizes shows the empty-prize layout and leaves the
                // list and the refresh layout as they were.
                prizeLayout.setVisibility(0);
                reloadLayout.setVisibility(8);
                return;
            }
        } else {
            refreshLayout.setVisibility(0);
            // Without data the flags choose the overlay. A first request without error shows
            // neither overlay, a later request without error shows the empty-prize layout, and a
            // later request with error shows the reload layout. A first request with error changes
            // only the refresh layout.
            if (isFirstRequest && !isError) {
                prizeLayout.setVisibility(8);
                reloadLayout.setVisibility(8);
            } else if (!isFirstRequest && !isError) {
                prizeLayout.setVisibility(0);
                reloadLayout.setVisibility(8);
            } else if (!isFirstRequest && isError) {
                prizeLayout.setVisibility(8);
                reloadLayout.setVisibility(0);
            }
            return;
        }
    }
}
