/*
 * Runs the one-key phone login flow. onViewCreated shows the app icon and an optional remotely
 * configured title and description, wires the privacy links and buttons, then calls doQuickLogin
 * at once. doQuickLogin requires the privacy box to be checked and shows a progress dialog. It
 * then builds or reuses the authorization page style on the shared ShanYanLogin and AuthManager
 * singletons, installs listeners that route results to a login callback, and opens the page unless
 * it was opened too recently. Error callbacks and nonzero result codes send the user to the older
 * login flow and finish the activity.
 */
package login.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.shanyan.AuthPageListener;
import app.shanyan.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.mmc.linghit.login.R;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.mmc.linghit.login.helper.LoginUIHelper;
import com.umeng.analytics.MobclickAgent;
import common.app.AppInfoUtils;
import app.pay2.PayManager;
import common.result.ResultJson;
import android.util.Log;
import login.ui.base.BaseFragment;
import shanyan.core.AuthState;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import shanyan.core.manager.AuthManager;
import shanyan.core.util.DeviceUtils;
import shanyan.core.util.ImageUtils;

import oms.mmc.shanyan.ShanYanLogin;
import oms.mmc.tools.OnlineData;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickLoginFragment extends BaseFragment {
    /**
     * Assigned in onViewCreated only when a package manager is available; doQuickLogin reads it,
     * so it must be set before any quick-login attempt.
     */
    public CheckBox privacyCheckBox;

    public static void startQuickLogin(QuickLoginFragment fragment) {
        fragment.doQuickLogin();
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.linghit_login_quick_frag, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setVisibility(View.GONE);

        ImageView iconImageView = view.findViewById(R.id.linghit_quick_icon_iv);
        PackageManager pm = getActivity().getPackageManager();
        // Everything else on the screen, including the checkbox and all listeners, is set up only
        // in this branch; without a package manager, only the icon is hidden.
        if (pm != null) {
            // A failure to load the app icon is only logged, and the image view stays as laid out.
            try {
                Drawable drawable = pm.getApplicationIcon(getActivity().getPackageName());
                iconImageView.setImageDrawable(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView titleTv = view.findViewById(R.id.linghit_quick_title_tv);
            TextView desTv = view.findViewById(R.id.linghit_quick_des_tv);
            // The remote value is expected to be a JSON object with title and des strings. An
            // empty value keeps the layout texts, and malformed JSON is logged and skipped. A
            // missing key becomes an empty string through optString.
            String tip = OnlineData.getInstance().getValue(getActivity(), "linghit_login_quick_tip", "");
            if (!TextUtils.isEmpty(tip)) {
                try {
                    JSONObject jsonObject = new JSONObject(tip);
                    String title = jsonObject.optString("title");
                    titleTv.setText(title);
                    String des = jsonObject.optString("des");
                    desTv.setText(des);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            privacyCheckBox = view.findViewById(R.id.linghit_quick_checkbox);
            TextView pc1 = view.findViewById(R.id.linghit_quick_privacy_text1);
            TextView pc2 = view.findViewById(R.id.linghit_quick_privacy_text2);
            pc1.setOnClickListener(new UserAgreementClickListener(this));
            pc2.setOnClickListener(new PrivacyPolicyClickListener(this));

            // 先执行一键登录
            doQuickLogin();

            // The automatic attempt above reads privacyCheckBox, so it must stay after the
            // checkbox lookup. These buttons let the user retry, switch to another login method or
            // close.
            View loginBtn = view.findViewById(R.id.linghit_quick_login_btn);
            loginBtn.setOnClickListener(new QuickLoginClickListener(this));
            View loginOtherBtn = view.findViewById(R.id.linghit_quick_other_btn);
            loginOtherBtn.setOnClickListener(new OtherLoginClickListener(this));

            View closeBtn = view.findViewById(R.id.linghit_quick_close_iv);
            closeBtn.setOnClickListener(new CloseClickListener(this));
        } else {
            iconImageView.setVisibility(View.GONE);
        }

        // Logged on every entry, whether or not the package manager branch ran.
        MobclickAgent.onEvent(getActivity(), "plug_enter_one_login");
    }

    public final void doQuickLogin() {
        // The checkbox gates every attempt, including the automatic one from onViewCreated; when
        // it is unchecked, the only effect is a toast asking the user to agree to the service
        // agreement and privacy policy.
        if (!privacyCheckBox.isChecked()) {
            Toast.makeText(getActivity(), "请同意《服务协议》和《隐私政策》", Toast.LENGTH_LONG).show();
            return;
        }

        // Cancelable progress dialog that the login callback dismisses; the callback skips
        // dismissal when the activity context is no longer valid.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        progressDialog.show();

        // Click handler stored on the shared singleton. It is attached to the "other login" text
        // only when this call builds the page style below. When clicked, it logs an event, opens
        // the older login flow, closes the authorization activity and finishes this one.
        ShanYanLogin.SingletonHolder.instance.customInterface = new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
                MobclickAgent.onEvent(getActivity(), "plug_login_btn", "闪验里面点击其他方式登录");

                LoginMsgHandler.getMsgHandler().msgClick.goOldLogin(getActivity());
                OneKeyLoginManager.getInstance().finishAuthActivity();
                getActivity().finish();
            }
        };
        ShanYanLogin shanYanLogin = ShanYanLogin.SingletonHolder.instance;
        FragmentActivity activity = getActivity();
        // Result callback handed to both listeners below; each branch first returns if the
        // activity context is no longer valid, so a finished activity is not touched.
        ShanYanLogin.OnLoginCallback loginCallback = new ShanYanLogin.OnLoginCallback() {
            @Override
            public void onError(String msg) {
                if (PayManager.isContextInvalid(getActivity())) {
                    return;
                }
                progressDialog.dismiss();
                // The error message gets a suffix asking the user to log in another way, and the
                // user is sent to the older login flow.
                Toast.makeText(getActivity(), msg + "，请用其他方式登录", Toast.LENGTH_LONG).show();
                LoginMsgHandler.getMsgHandler().msgClick.goOldLogin(getActivity());
                getActivity().finish();
            }

            @Override
            public void onSuccess(String phoneNumber, String result) {
                if (PayManager.isContextInvalid(getActivity())) {
                    return;
                }
                progressDialog.dismiss();
                try {
                    // result must be JSON with an int code. Code 0 passes the data string to
                    // LoginUIHelper.quickLogin and does not finish here. Any other code, or a
                    // parse failure such as a missing code or data key, falls back to the older
                    // login flow.
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        new LoginUIHelper().quickLogin(getActivity(), data);
                    } else {
                        LoginMsgHandler.getMsgHandler().msgClick.goOldLogin(getActivity());
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LoginMsgHandler.getMsgHandler().msgClick.goOldLogin(getActivity());
                    getActivity().finish();
                }
            }
        };

        // The page style is built only when the singleton has no ready config. Each drawable and
        // color is filled in only if unset, so values set earlier on the singleton are kept. A
        // color of 0 counts as unset, so fully transparent black cannot be supplied.
        if (shanYanLogin.uiConfig == null) {
            OneKeyLoginManager.getInstance();
            if (shanYanLogin.closeDrawable == null) {
                shanYanLogin.closeDrawable = activity.getResources().getDrawable(oms.mmc.shanyan.R.drawable.shanyan_close);
            }
            if (shanYanLogin.loginButtonDrawable == null) {
                shanYanLogin.loginButtonDrawable = activity.getResources().getDrawable(oms.mmc.shanyan.R.drawable.shanyan_login_btn_bg);
            }
            if (shanYanLogin.logoDrawable == null) {
                shanYanLogin.logoDrawable = activity.getApplicationInfo().loadIcon(activity.getPackageManager());
            }
            if (shanYanLogin.numberColor == 0) {
                shanYanLogin.numberColor = Color.parseColor("#000000");
            }
            if (shanYanLogin.loginButtonTextColor == 0) {
                shanYanLogin.loginButtonTextColor = Color.parseColor("#FFFFFF");
            }
            if (shanYanLogin.otherLoginTextColor == 0) {
                shanYanLogin.otherLoginTextColor = Color.parseColor("#000000");
            }
            // A null or empty app name becomes empty text in the privacy suffix.
            String appName = AppInfoUtils.getAppName(activity);
            String appNameText = TextUtils.isEmpty(appName) ? "" : appName;

            // 授权页上的“其他方式登录”入口
            TextView otherLoginView = new TextView(activity);
            otherLoginView.setText("其他方式登录");
            otherLoginView.setTextColor(shanYanLogin.otherLoginTextColor);
            otherLoginView.setPadding(0, 30, 0, 30);
            otherLoginView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Top margin of 400 dp converted to pixels and rounded; at density 2.0 it is 400*2+0.5
            // = 800.5, cast to 800 px.
            params.setMargins(0, (int) (activity.getResources().getDisplayMetrics().density * 400.0F + 0.5F), 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            otherLoginView.setLayoutParams(params);

            ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
            // White navigation bar with no title text and the close drawable as its return icon,
            // offset by 10.
            builder.navBackgroundColor = Color.parseColor("#ffffff");
            builder.navText = "";
            builder.navTextColor = Color.parseColor("#000000");
            builder.navReturnDrawable = shanYanLogin.closeDrawable;
            builder.navHidden = false;
            builder.authBackground = null;
            builder.navReturnOffsetX = 10;
            // Layout positions: logo 90 by 90 at offset 70, phone number at 200, login button at
            // 330 with height 45, and the slogan at 245 but hidden.
            builder.logoDrawable = shanYanLogin.logoDrawable;
            builder.logoWidth = 90;
            builder.logoHeight = 90;
            builder.logoOffsetY = 70;
            builder.logoHidden = false;
            builder.numberColor = shanYanLogin.numberColor;
            builder.numberOffsetY = 200;
            builder.numberSize = 20;
            builder.loginButtonText = "    本机号码一键登录    ";
            builder.loginButtonTextColor = shanYanLogin.loginButtonTextColor;
            builder.loginButtonBackground = shanYanLogin.loginButtonDrawable;
            builder.loginButtonOffsetY = 330;
            builder.loginButtonTextSize = 18;
            builder.loginButtonHeight = 45;
            builder.addCustomView(otherLoginView, false, false, shanYanLogin.customInterface);
            int privacyTextColor = Color.parseColor("#000000");
            int privacyLinkColor = Color.parseColor("#4876FF");
            builder.privacyTextColor = privacyTextColor;
            builder.privacyLinkColor = privacyLinkColor;
            builder.privacyOffsetBottom = 30;
            // The authorization page's own privacy box starts unchecked, apart from this screen's
            // checkbox.
            builder.privacyChecked = false;
            // The suffix reads "and authorize <app name> to get this phone number"; with an empty
            // name, two spaces remain between the words.
            String privacySuffix = "并授权 " + appNameText + " 获取本机号码";
            builder.privacyPrefix = "同意";
            builder.privacyAnd = "和";
            builder.privacySeparator = "、";
            builder.privacyLastSeparator = "、";
            builder.privacySuffix = privacySuffix;
            builder.sloganTextColor = Color.parseColor("#000000");
            builder.sloganOffsetY = 245;
            builder.sloganHidden = true;
            ShanYanUIConfig uiConfig = builder.build();
            AuthManager authManager = AuthManager.getInstance();
            // The built config goes straight onto the AuthManager singleton and clears the
            // landscape and extra configs; shanYanLogin.uiConfig is not set here.
            authManager.uiConfig = uiConfig;
            authManager.landscapeUiConfig = null;
            authManager.extraUiConfig = null;
        } else {
            OneKeyLoginManager.getInstance();
            // A config already on the singleton is reused as is, with the same clearing of
            // landscape and extra configs.
            ShanYanUIConfig uiConfig = shanYanLogin.uiConfig;
            AuthManager authManager = AuthManager.getInstance();
            authManager.uiConfig = uiConfig;
            authManager.landscapeUiConfig = null;
            authManager.extraUiConfig = null;
        }

        OneKeyLoginManager.getInstance();
        // Both listeners share the singleton, the activity and loginCallback; they are registered
        // on AuthManager with authRequested set before the page is opened.
        AuthPageListener authPageListener = new AuthPageListener(shanYanLogin, loginCallback, activity);
        OneKeyLoginListener oneKeyLoginListener = new OneKeyLoginListener(shanYanLogin, activity, loginCallback);
        AuthManager authManager = AuthManager.getInstance();
        authManager.authRequested = true;
        authManager.authPageListener = authPageListener;
        authManager.loginListener = oneKeyLoginListener;
        // Nothing is opened unless the AuthManager's context passes the check. After that, the
        // field a on the instance from h.a() must be non-null; otherwise a 1014 "not initialized"
        // result is reported with empty and zero timing values.
        if (DeviceUtils.checkContext(authManager.context)) {
            com.chuanglan.shanyan_sdk.tool.h tool = com.chuanglan.shanyan_sdk.tool.h.a();
            if (tool.a != null) {
                // Both clocks are sampled before the rate check and passed to the open or report
                // call as the request's start times.
                long uptimeMillis = SystemClock.uptimeMillis();
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // 限制拉起授权页的频率
                    long interval = ImageUtils.getLong(tool.a, "authPageFlag", 2L);
                    // The minimum gap in seconds comes from the stored authPageFlag, default 2.
                    // With 2, an attempt 1500 ms after the last allowed one is refused. After 2000
                    // ms or more, or when elapsed is negative because the clock moved back, it is
                    // allowed and the time is recorded in the static field.
                    long now = System.currentTimeMillis();
                    long elapsed = now - ImageUtils.lastAuthPageTime;
                    boolean allowOpen = true;
                    if (elapsed < interval * 1000L && elapsed >= 0L) {
                        allowOpen = false;
                    } else {
                        ImageUtils.lastAuthPageTime = now;
                    }
                    // Opening needs both an allowed gap and an initialized AuthState. If only
                    // initialization is missing, the gap time has already been recorded and the
                    // 1031 "requests too frequent" report below still runs.
                    if (allowOpen && AuthState.initialized.get()) {
                        AuthState.authStartUptime = SystemClock.uptimeMillis();
                        AuthState.authStartTime = System.currentTimeMillis();
                        AuthManager.getInstance().openAuthPage(3, null, uptimeMillis, currentTimeMillis);
                        AuthState.openAuthPending = false;
                    } else {
                        tool.b(1031, DeviceUtils.getOperator(tool.a),
                                ResultJson.build(1031, "拉起授权页请求频繁", "拉起授权页请求频繁"), 3, "1031",
                                "拉起授权页请求频繁", SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                    }
                } catch (Exception e) {
                    // Any exception in the check or the open is logged and reported with code 1014
                    // and the exception's simple class name.
                    Log.e("ExceptionShanYanTask",
                            "openLoginAuthMethod--Exception_e=" + e);
                    String operator = DeviceUtils.getOperator(tool.a);
                    String simpleName = e.getClass().getSimpleName();
                    tool.b(1014, operator,
                            ResultJson.build(1014, simpleName, "openLoginAuthMethod--Exception_e=" + e), 3,
                            "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis(), uptimeMillis,
                            currentTimeMillis);
                }
            } else {
                AuthManager.getInstance()
                        .reportResult(1014, "Unknown_Operator", 3, "1", "0",
                                ResultJson.build(1014, "未初始化", "未初始化"),
                                "", 0L, 0L, "1014", "未初始化", true, true);
            }
        }
        // This event is logged on every call that gets past the checkbox check, whether or not the
        // page opened.
        MobclickAgent.onEvent(activity, "shanyan_request");
    }
}
