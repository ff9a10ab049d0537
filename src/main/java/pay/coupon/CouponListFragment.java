/*
 * Shows the user's coupons in a pull-to-refresh list for picking one. The arguments supply
 * PayParams, the currency and the price. onViewCreated starts loadCoupons, which calls
 * OrderApi.getCoupons, fills the adapter's list and switches LoadStateView states, with a click
 * that retries. Requests carry TAG so onDestroy can cancel them, and a pull within a minute of the
 * last non-empty load is ignored.
 */
package pay.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.web.page.BasePageFragment;

import com.linghit.pay.LoadStateView;
import com.linghit.pay.OnDataCallBack;
import com.linghit.pay.R;
import com.linghit.pay.model.CouponModel;
import com.linghit.pay.model.PayParams;
import com.linghit.pay.refresh.RefreshLayout;

import pay.api.OrderApi;

import java.text.DecimalFormat;
import java.util.List;

public class CouponListFragment extends BasePageFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = CouponListFragment.class.getSimpleName();

    public CouponAdapter adapter;
    public LoadStateView loadStateView;
    public RefreshLayout refreshLayout;
    public ListView listView;

    public PayParams payParams;
    public String currency;                                     //货币符号
    public DecimalFormat formatter = new DecimalFormat("0.##"); //格式化输出，最多两位小数
    public Float price = 0.00f;                                 //金额
    /**
     * Set only after a non-empty load, so failed or empty loads never block the next pull.
     */
    public long lastRefreshTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present, since getArguments() is used without a null check.
        Bundle bundle = getArguments();
        payParams = (PayParams) bundle.getSerializable("com_mmc_pay_intent_params");
        currency = bundle.getString("KEY_CURRENCY");
        price = bundle.getFloat("KEY_PRICE");
        // loadCoupons also checks payParams, so no request is sent without it.
        if (payParams == null) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_coupon_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        loadStateView = view.findViewById(R.id.pay_coupon_list_wait);
        loadStateView.emptyText.setText(R.string.pay_coupon_none);
        loadStateView.emptyImage.setImageResource(R.drawable.pay_coupon_empty);
        refreshLayout = view.findViewById(R.id.pay_coupon_list_refresh);
        listView = view.findViewById(R.id.pay_coupon_list_view);
        loadCoupons(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(0xE61E23, 0xC03000, 0xE84E40, 0xF69998);
        // The adapter shares this fragment's formatter and currency, so the rows and the
        // minimum-spend toast format amounts the same way.
        adapter = new CouponAdapter(formatter,currency);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new CouponItemClickListener(this));
    }

    public void loadCoupons(boolean fromRefresh) {
        if (payParams == null) {
            return;
        }
        // A pull-to-refresh keeps its spinner instead of switching the load state.
        if (!fromRefresh) {
            showLoadState(1);
        }
        String userId = payParams.getUserId();
        // With no user id no request is made, and the state set above stays shown.
        if (userId == null) {
            return;
        }
        // A non-empty lingji user id takes priority over the plain user id.
        String lingjiUserId = TextUtils.isEmpty(payParams.getLingjiUserId()) ? userId : payParams.getLingjiUserId();
        OrderApi.getCoupons(getActivity(), TAG, lingjiUserId, payParams.getCouponAppId(), payParams.getCouponRule(),
                payParams.getCouponExtend(), payParams.getCouponExtend2(), new OnDataCallBack() {
                    @Override
                    public void onCallBack(Object object) {
                        List<CouponModel> coupons = (List<CouponModel>) object;
                        refreshLayout.setRefreshing(false);
                        // A null or empty result leaves coupons already shown in place. It
                        // switches to state 2 or 3 respectively only when the list is empty.
                        if (coupons == null) {
                            if (adapter.getCount() <= 0) {
                                showLoadState(2);
                            }
                        } else if (coupons.isEmpty()) {
                            if (adapter.getCount() <= 0) {
                                showLoadState(3);
                            }
                        } else {
                            // Only a non-empty result replaces the list and restarts the
                            // one-minute refresh window.
                            lastRefreshTime = System.currentTimeMillis();
                            showLoadState(4);
                            adapter.coupons.clear();
                            adapter.coupons.addAll(coupons);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void showLoadState(int state) {
        // The retry click reloads with the full load state, as on first load.
        LoadStateView.showState(refreshLayout, loadStateView, state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCoupons(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // 一分钟内不重复刷新
        if (System.currentTimeMillis() - lastRefreshTime > 60 * 1000) {
            refreshLayout.setRefreshing(true);
            loadCoupons(true);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with TAG.
        com.lzy.okgo.OkGo.getInstance().cancelTag(TAG);
    }


}
