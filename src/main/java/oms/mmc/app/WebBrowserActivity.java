/*
 * Shows a web page inside a WebPayFragment wrapped in the framework's top-bar layout.
 * startWebBrowser packs the URL, title and app spell into a WebIntentParams extra, and onCreate
 * reads that extra back. onCreate stores the title and payVersion before calling setContentView,
 * because the base class fires the top-bar hooks such as onTitleViewReady during that call. Back
 * presses, activity results and the refresh button are forwarded to the fragment only while
 * isFragmentReady holds. getPayActClass picks the payment activity from payVersion.
 */
package oms.mmc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.Logger;

import app.web.page.WebPayFragment;

import com.linghit.pay.PayActivity;

import oms.mmc.R;
import oms.mmc.app.core.ActivityLifeCallback;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

public class WebBrowserActivity extends BaseMMCFragmentActivity implements IGetPayActivity {

    public static final String payActivityName = MMCPayActivity.class.getSimpleName();
    public String title;
    /**
     * Copied from the params in onCreate; the value 1 selects MMCPayActivity, and any other value
     * selects the linghit PayActivity.
     */
    public int payVersion;

    /**
     * Stays null when onCreate exits early, which is why every forwarding method checks
     * isFragmentReady first.
     */
    public WebPayFragment webFragment;

    /**
     * 打开Wen页的页面
     *
     * @param context   上下文
     * @param mUrl      打开Web页的URL
     * @param mAppSpell 应用英文名
     * @param mTitle    标题
     */
    public static void startWebBrowser(Context context, String mUrl, String mAppSpell, String mTitle) {

        WebIntentParams params = new WebIntentParams();
        params.mUrl = mUrl;
        params.mTitle = mTitle;
        params.mAppSpell = mAppSpell;

        // A null or empty URL starts nothing and reports nothing.
        if (!TextUtils.isEmpty(mUrl)) {
            Intent intent = new Intent(context, WebBrowserActivity.class);
            // A context that is not an Activity, such as the application, cannot start an activity
            // without FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // This key must match the one onCreate reads and the one passed to the fragment.
            intent.putExtra("com_mmc_web_intent_params", params);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Logger.error("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserActivity\" />", e);
                // If the in-app start fails, the URL is handed to whatever handles ACTION_VIEW;
                // this second start is not wrapped in a try, so an exception from it reaches the
                // caller.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(params.mUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @Override
    public Class<?> getPayActClass() {
        if (payVersion == 1) {
            return MMCPayActivity.class;
        } else {
            Class<?> payActivity = null;
            try {
                // 确认支付模块存在
                Class.forName("com.linghit.pay.PayActivity");
                payActivity = PayActivity.class;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return payActivity;
        }
    }

    @Override
    public void onTopBarReady(MMCTopBarView mmcTopBarView) {
        // -1 means the launcher supplied no custom layout, and the top bar keeps its default.
        int layout = getIntent().getIntExtra("topbarview_layout", -1);
        if (layout != -1) {
            mmcTopBarView.setLayout(layout);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the fragment is not ready, the result is dropped and super is not called.
        if (isFragmentReady()) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (isFragmentReady()) {
            // A true result means the fragment consumed the back press, so the activity stays
            // open.
            if (webFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Each early exit finishes before setContentView, so no top-bar hook runs and webFragment
        // stays null.
        if (intent == null) {
            finish();
            return;
        }
        WebIntentParams params = intent.getParcelableExtra("com_mmc_web_intent_params");
        if (params == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(params.mUrl)) {
            // getActivity returns this activity, so this has the same effect as finish().
            getActivity().finish();
            return;
        }

        // This must precede setContentView, which calls onTitleViewReady and reads this field.
        title = params.mTitle;
        payVersion = params.payVersion;
        setContentView(R.layout.com_mmc_frame_layout);
        // Hides the ad view and the bottom bar for web pages.
        requestAds(false);
        requestBottomView(false);

        webFragment = new WebPayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com_mmc_web_intent_params", params);
        webFragment.setArguments(bundle);

        replaceFragment(R.id.com_mmc_frame_container, webFragment);
    }

    @Override
    public void onLeftButtonReady(Button leftButton) {
        // Overrides the base behaviour: the left button finishes directly rather than calling
        // onBackPressed, so the fragment's own back handling is skipped.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRightButtonReady(Button rightButton) {
        rightButton.setText(R.string.oms_mmc_web_refresh_text);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFragmentReady()) {
                    webFragment.reloadUrl();
                }
            }
        });
        // The refresh listener is wired, but the button starts hidden and only works if something
        // makes it visible.
        rightButton.setVisibility(View.GONE);
    }

    @Override
    public void onTitleViewReady(TextView textView) {
        // A null or empty title leaves the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
    }

    public boolean isFragmentReady() {
        // The instanceof test is false for null, so it alone would also reject an unset fragment.
        return webFragment != null && webFragment instanceof ActivityLifeCallback;
    }
}
