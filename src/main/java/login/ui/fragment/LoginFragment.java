/*
 * Drives a login screen that offers quick login with phone plus code, account login with password,
 * and third-party sign-in. onViewCreated looks up the views, makes this fragment the click and tab
 * listener, and hides disabled third-party buttons. It then forces quick-login mode through
 * switchLoginMode. onConfirm and every third-party button handler first require the agreement
 * checkbox to be ticked. Form logins go to uiHelper.login, while third-party flows report back
 * through loginComplete, which sends the platform's open id to the /auth/user/third endpoint. The
 * directLogin flag, switched by the tab layout through loginDirect, decides which fields are
 * visible and which one onConfirm reads as the secret.
 */
package login.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lzy.okgo.request.GetRequest;
import com.mmc.linghit.login.R;
import com.mmc.linghit.login.helper.ThirdLoginHelper;
import com.mmc.linghit.login.http.ThirdUserInFo;
import com.mmc.linghit.login.view.LogintabLayout;
import com.umeng.analytics.MobclickAgent;

import app.login.util.ViewStateHelper;
import app.account.login.ui.helper.FacebookLoginHelper;
import app.account.login.ui.helper.GoogleLoginHelper;
import app.account.login.ui.helper.ThirdLoginCallback;
import app.util.AppUtils;
import pay.api.OrderApi;

import oms.mmc.tools.OnlineData;

/**
 * 描述：多种方式登录
 */
public class LoginFragment extends BaseLoginFragment implements ThirdLoginHelper.IThirdLoginListener,
        LogintabLayout.ILoginWayChange {

    /**
     * Tab control for choosing between quick and password login; it reports the user's choice back
     * through loginDirect.
     */
    public LogintabLayout tabLayout;

    public View passwordLayout;

    public EditText passwordEdit;

    public ImageView passwordToggle;

    public Button forgotButton;

    public FrameLayout otherLoginLine;

    public LinearLayout wechatButton;

    public LinearLayout qqButton;

    public LinearLayout weiboButton;

    public LinearLayout facebookButton;

    public LinearLayout googleButton;

    public ImageView appIconView;

    /**
     * 手机号快捷登录,.true: 是手机号快捷登录，false：账号密码登录
     **/
    public boolean directLogin = false;

    /**
     * Created fresh in onViewCreated; its activity field is overwritten with the current activity
     * before each third-party login starts.
     */
    public ThirdLoginHelper thirdLoginHelper;

    // 是否同意协议
    public CheckBox agreeCheckBox;

    // 是否隐藏登录按钮
    public boolean hideLoginButton = false;
    // 登录方式
    public String loginWay = "";

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.linghit_login_frag, container, false);
    }

    @Override
    public int getSendType() {
        return 1;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // Besides what the base class hides, this also dismisses the soft keyboard attached to the
        // password field's window.
        inputManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
    }

    @Override
    public void onConfirm() {
        // Without consent the login is refused with a toast and nothing is sent.
        if (!agreeCheckBox.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
            return;
        }
        String password = "";
        String userName = "";
        // Password mode reads passwordEdit and the full phone value. An input that contains both
        // '@' and '.' is treated as an email and taken from getPhone instead of getFullPhone. A
        // value with only '@' still counts as a phone.
        if (!directLogin) {
            //普通登录
            password = passwordEdit.getText().toString().trim();
            userName = getFullPhone();
            if (userName.contains("@") && userName.contains(".")) {
                //邮箱登录
                userName = getPhone();
            }
        } else {
            //快捷登录
            password = codeEdit.getText().toString().trim();
            // In quick mode the verification code from codeEdit is sent in the password slot.
            userName = getFullPhone();
        }
        // directLogin tells the helper whether the secret is a code or a password.
        uiHelper.login(getActivity(), userName, password, isDomesticArea(), directLogin);
    }

    @Override
    public void loginComplete(ThirdUserInFo data) {
        // A null result ends the third-party flow by hiding the loading indicator that onClick
        // showed.
        if (data == null) {
            uiHelper.hideLoading();
        } else {
            // loginWay was set by the onClick branch that started this flow.
            MobclickAgent.onEvent(getActivity(), "plug_login_way", loginWay);
            MobclickAgent.onEvent(getActivity(), "plug_login_success");
            uiHelper.showLoading(getActivity());
            // Platform codes map as 1 wechat, 2 qq, 3 weibo, 4 facebook, 5 google; any other code
            // leaves the login platform unset.
            if (data.getPlatform() == 1) {
                uiHelper.setLoginPlatform("wechat");
            } else if (data.getPlatform() == 2) {
                uiHelper.setLoginPlatform("qq");
            } else if (data.getPlatform() == 3) {
                uiHelper.setLoginPlatform("weibo");
            } else if (data.getPlatform() == 4) {
                uiHelper.setLoginPlatform("facebook");
            } else if (data.getPlatform() == 5) {
                uiHelper.setLoginPlatform("google");
            }

            ThirdLoginCallback thirdLoginCallback = new ThirdLoginCallback(uiHelper, getActivity(), data);
            String login3ThUrl = OrderApi.apiUrl("/auth/user/third");
            GetRequest request = new GetRequest<>(login3ThUrl);
            // The HMAC headers are signed over host, HTTP method and path, so the path here must
            // stay identical to the one passed to apiUrl.
            request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.getMethod().toString(), "/auth/user/third"));
            if (data.getPlatform() == 2) {
                request.params("register_type", "qq", new boolean[0]);
            } else if (data.getPlatform() == 1) {
                request.params("register_type", "wechat", new boolean[0]);
            } else if (data.getPlatform() == 3) {
                // Weibo is sent as register_type "sina", unlike the "weibo" label used for
                // setLoginPlatform above.
                request.params("register_type", "sina", new boolean[0]);
            } else if (data.getPlatform() == 4) {
                request.params("register_type", "facebook", new boolean[0]);
            } else if (data.getPlatform() == 5) {
                request.params("register_type", "google", new boolean[0]);
            }
            // Any other platform code sends no register_type, only the open id and the optional
            // ids below.
            request.params("open_id", data.getOpenid(), new boolean[0]);
            // visitor_id and product_id are added only when their stored values are non-empty;
            // otherwise the parameter is left out entirely.
            if (!TextUtils.isEmpty((String) AppUtils.getUpdateData(getActivity(), "visitor_id_sp_key", ""))) {
                request.params("visitor_id", (String) AppUtils.getUpdateData(getActivity(), "visitor_id_sp_key", ""), new boolean[0]);
            }
            if (!TextUtils.isEmpty((String) AppUtils.getUpdateData(getActivity(), "ltv_id_sp_key", ""))) {
                request.params("product_id", (String) AppUtils.getUpdateData(getActivity(), "ltv_id_sp_key", ""), new boolean[0]);
            }
            // ThirdLoginCallback receives the server response along with the third-party user
            // data.
            request.execute(thirdLoginCallback);
        }
    }

    @Override
    public void loginDirect(boolean direct) {
        // Called by the tab layout, and also from onViewCreated, to switch modes; the analytics
        // label records which tab was chosen.
        this.directLogin = direct;
        switchLoginMode();
        if (directLogin) {
            MobclickAgent.onEvent(getActivity(), "plug_login_btn", "点击快捷登录");
        } else {
            MobclickAgent.onEvent(getActivity(), "plug_login_btn", "点击账号登录");
        }
    }

    /**
     * Account mode uses plain text input so emails can be typed, and shows the password row. Quick
     * mode uses phone input and shows the code row, plus the picture row only when picShown is
     * set. Each switch clears the newly shown secret field.
     */
    public void switchLoginMode() {
        if (!directLogin) {
            phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            phoneEdit.setHint(R.string.linghit_login_hint_phone2);
            picLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            passwordEdit.setHint(R.string.linghit_login_hint_password_1);
            passwordEdit.setText("");
            refreshPasswordField();
        } else {
            phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            phoneEdit.setHint(R.string.linghit_login_hint_phone);
            if (picShown) {
                picLayout.setVisibility(View.VISIBLE);
            } else {
                picLayout.setVisibility(View.GONE);
            }
            passwordLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            codeEdit.setHint(R.string.linghit_login_hint_quick_number);
            codeEdit.setText("");
            refreshPasswordField();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook and Google sign-in return through activity results, so both helpers receive
        // every result and decide for themselves whether it is theirs.
        super.onActivityResult(requestCode, resultCode, data);
        //FB
        FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        //Google
        GoogleLoginHelper.getInstance().onActivityResult(requestCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == passwordToggle) { // 显示或隐藏密码
            // initFlag holds the show-password state; refreshPasswordField applies it to the field
            // and icon.
            initFlag = !initFlag;
            refreshPasswordField();
        } else if (v.getId() == R.id.linghit_login_forgot_btn) {// 忘记密码
            hideKeyboard();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.linghit_login_login_tip_title);
            String[] findTypeString = getResources().getStringArray(R.array.linghit_forgot_pass_array);
            builder.setItems(findTypeString, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 opens phone recovery and any other item opens email recovery; with
                    // msgClick null the dialog closes without action.
                    if (which == 0) {
                        if (msgClick != null) {
                            msgClick.goForgot(getActivity());
                        }
                    } else {
                        if (msgClick != null) {
                            msgClick.goEmailForgot(getActivity());
                        }
                    }
                }
            });
            builder.show();
        } else if (v == wechatButton) {// 微信登录
            if (!agreeCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            loginWay = "微信";
            uiHelper.showLoading(getActivity());
            // The assignment inside the argument both records the activity on the helper and
            // passes it to login; results arrive in loginComplete.
            thirdLoginHelper.login(thirdLoginHelper.activity = getActivity(), Wechat.NAME, this);
        } else if (v == qqButton) {// QQ登录
            if (!agreeCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            loginWay = "QQ";
            uiHelper.showLoading(getActivity());
            thirdLoginHelper.login(thirdLoginHelper.activity = getActivity(), QQ.NAME, this);
        } else if (v == weiboButton) {// 微博登录
            if (!agreeCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            loginWay = "微博";
            uiHelper.showLoading(getActivity());
            // Weibo uses its own entry point on the helper rather than the platform-name login
            // used for WeChat and QQ.
            thirdLoginHelper.loginWeibo(getActivity(), this);
            //Facebook登录 fackBook
        } else if (v == facebookButton) {
            if (!agreeCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            // Unlike the three branches above, Facebook and Google start without showing the
            // loading indicator; their results come back through onActivityResult and then
            // loginComplete.
            loginWay = "fackBook";
            FragmentActivity activity = getActivity();
            thirdLoginHelper.activity = activity;
            FacebookLoginHelper.getInstance().setLoginListener(this);
            FacebookLoginHelper.getInstance().login(activity);
        } else if (v == googleButton) {
            if (!agreeCheckBox.isChecked()) {
                Toast.makeText(getActivity(), getString(R.string.lingji_login_fragment_tip), Toast.LENGTH_LONG).show();
                return;
            }
            loginWay = "google";
            FragmentActivity activity = getActivity();
            thirdLoginHelper.activity = activity;
            // The Google helper is re-initialised with this listener on every click before login
            // starts.
            GoogleLoginHelper.getInstance().init(activity, this);
            GoogleLoginHelper.getInstance().login(activity);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Remote config value; only the exact string "true" hides registration, and a missing key
        // falls back to "false".
        String hideText = OnlineData.getInstance().getValue(getActivity(), "login_hide_button", "false");
        //判断登录是否隐藏
        if ("true".equals(hideText)) {
            hideLoginButton = true;
        }
        // An empty title text hides the register entry while leaving its listener attached.
        String registerText = hideLoginButton ? "" : getString(R.string.linghit_login_login_regist_text);
        RegisterClickListener registListener = new RegisterClickListener(this);
        String skip2 = getString(R.string.linghit_login_login_skip_text2);
        LoginCloseClickListener closeClickListener = new LoginCloseClickListener(this);
        // The second and fourth title views are shown.
        titleBar.setViewVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        titleBar.secondTextView.setText(registerText);
        titleBar.secondTextView.setOnClickListener(registListener);
        titleBar.thirdTextView.setText(skip2);
        titleBar.thirdTextView.setOnClickListener(closeClickListener);
        // Must exist before any third-party button can be clicked, since onClick dereferences it.
        thirdLoginHelper = new ThirdLoginHelper();
        //修改登录按钮文字
        confirmButton.setText(R.string.linghit_login_login_text);
        //应用图标
        appIconView = view.findViewById(R.id.linghit_login_app_icon_iv);
        //登录类型切换
        tabLayout = view.findViewById(R.id.linghit_login_tab);
        tabLayout.setWayChange(this);
        //密码隐藏显示
        passwordLayout = view.findViewById(R.id.linghit_login_password_layout);
        passwordEdit = view.findViewById(R.id.linghit_login_password_et);
        passwordToggle = view.findViewById(R.id.linghit_login_password_iv);
        passwordToggle.setOnClickListener(this);
        // 忘记密码
        forgotButton = view.findViewById(R.id.linghit_login_forgot_btn);
        forgotButton.setOnClickListener(this);
        //第三方登录View
        otherLoginLine = view.findViewById(R.id.linghit_login_other_line);
        wechatButton = view.findViewById(R.id.linghit_login_other_wx_btn);
        wechatButton.setOnClickListener(this);
        qqButton = view.findViewById(R.id.linghit_login_other_qq_btn);
        qqButton.setOnClickListener(this);
        weiboButton = view.findViewById(R.id.linghit_login_other_weibo_btn);
        weiboButton.setOnClickListener(this);
        facebookButton = view.findViewById(R.id.linghit_login_other_facebook_btn);
        facebookButton.setOnClickListener(this);
        googleButton = view.findViewById(R.id.linghit_login_other_google_btn);
        googleButton.setOnClickListener(this);
        //判断第三方登录是否启用
        if (msgClick != null) {
            boolean isWXAppInstalled = msgClick.enableWXLogin(getActivity());
            boolean isQQInstalled = msgClick.enableQQLogin(getActivity());
            boolean isSINAInstalled = msgClick.enableQQLogin(getActivity());
            boolean isFacebookInstalled = msgClick.enableFacebookLogin(getActivity());
            boolean isGoogleInstalled = msgClick.enableGoogleLogin(getActivity());
            //都未启用则隐藏第三方登录入口
            if (!isWXAppInstalled && !isQQInstalled && !isSINAInstalled && !isFacebookInstalled && !isGoogleInstalled) {
                otherLoginLine.setVisibility(View.GONE);
                wechatButton.setVisibility(View.GONE);
                qqButton.setVisibility(View.GONE);
                weiboButton.setVisibility(View.GONE);
                facebookButton.setVisibility(View.GONE);
                googleButton.setVisibility(View.GONE);
            }
            if (!isWXAppInstalled) {
                wechatButton.setVisibility(View.GONE);
            }
            if (!isQQInstalled) {
                qqButton.setVisibility(View.GONE);
            }
            if (!isSINAInstalled) {
                weiboButton.setVisibility(View.GONE);
            }
            if (!isFacebookInstalled) {
                facebookButton.setVisibility(View.GONE);
            }
            if (!isGoogleInstalled) {
                googleButton.setVisibility(View.GONE);
            }
        }
        // The screen always opens in quick mode; tabLayout is told so its selection matches the
        // fields that switchLoginMode shows.
        directLogin = true;
        tabLayout.setDirectLogin(directLogin);
        switchLoginMode();
        PackageManager pm = getActivity().getPackageManager();
        if (pm == null) {
            appIconView.setVisibility(View.GONE);
        } else {
            try {
                // If the icon lookup fails, the error is only printed and the view keeps whatever
                // the layout set.
                Drawable apk_icon = pm.getApplicationIcon(getActivity().getPackageName());
                appIconView.setImageDrawable(apk_icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //如果隐藏注册和登录按钮
            if (hideLoginButton) {
                // Hiding registration also removes password recovery and the mode tabs, leaving
                // quick login only.
                forgotButton.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
            }

            // When isGm is true, password login is forced and the tabs and area picker are hidden.
            // A fixed location code and the current time are written synchronously with commit to
            // the preferences file.
            if (msgClick != null && msgClick.isGm()) {
                loginDirect(false);
                tabLayout.setVisibility(View.GONE);
                areaButton.setVisibility(View.GONE);
                Context context = getActivity();
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor editor = context.getSharedPreferences("linghit_login_db_we_new", 0).edit();
                editor.putString("linghit_login_user_location_key", "ES");
                editor.putLong("linghit_login_user_location_time_key", currentTimeMillis);
                editor.commit();
            }

            //协议勾选和隐私政策界面
            agreeCheckBox = view.findViewById(R.id.linghit_quick_checkbox);
            // Tapping either text opens the corresponding agreement or policy through its
            // listener.
            TextView userAgreementText = view.findViewById(R.id.linghit_quick_privacy_text1);
            TextView privacyPolicyText = view.findViewById(R.id.linghit_quick_privacy_text2);
            userAgreementText.setOnClickListener(new LoginUserAgreementClickListener(this));
            privacyPolicyText.setOnClickListener(new LoginPrivacyPolicyClickListener(this));
        }

        // Logged once per view creation, after all setup.
        MobclickAgent.onEvent(getActivity(), "plug_enter_login");
    }

    public void refreshPasswordField() {
        // Delegates to the helper, which applies initFlag to both the field and the toggle icon.
        ViewStateHelper.togglePasswordVisibility(passwordEdit, passwordToggle, initFlag);
    }

}
