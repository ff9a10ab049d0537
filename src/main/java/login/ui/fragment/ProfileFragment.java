/*
 * Shows the signed-in user's profile (avatar, nickname, birthday, gender, work, marriage, phone),
 * lets the user edit it, and sends each edit to the account server. Views are bound in
 * onViewCreated and then filled by onReceivedUserInFo, either from the cached user or from a
 * server fetch. Dialog picks and the date picker change userInfo and call uploadUserInfo. Avatar
 * changes pass through onActivityResult (gallery or camera, then crop) into onReceivedChangedImg,
 * which uploads the file. The boolean "ext_data" argument selects a write mode, where the quit
 * button saves and missing fields block leaving, or a view mode that offers logout.
 */
package login.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.mmc.linghit.login.R;
import com.mmc.linghit.login.core.ILoginMsgClick;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.mmc.linghit.login.helper.AvatarUtil;
import com.mmc.linghit.login.helper.LoginUIHelper;
import com.mmc.linghit.login.http.LinghitUserInFo;
import com.mmc.linghit.login.view.EditNickNameView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import lib.account.common.core.AppConfig;
import lib.account.common.core.task.ReportTask;
import app.login.util.ViewStateHelper;
import login.ui.base.BaseFragment;
import login.ui.base.ToastHelper;
import app.auth.request.AccountApi;
import lib.account.login.ui.helper.AvatarMenuListener;
import lib.account.login.ui.helper.UserInfoCallback;
import pay.api.OrderApi;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import common.http.util.ErrorParser;
import lib.ui.common.util.ToastUtil;
import mmc.image.ImageLoaderManager;
import oms.mmc.widget.LunarDateTimeView;
import app.ui.Logger;
import widget.common.popup.DatePickerPopup;

/**
 * One object handles clicks on every profile row, receives user data, receives the date-picker
 * callback and receives the cropped avatar path, so each of those flows comes back into this
 * fragment.
 */
public class ProfileFragment extends BaseFragment
        implements View.OnClickListener, LoginUIHelper.IGetUserData, LunarDateTimeView.OnDateSetListener, AvatarUtil.IReceivedChangedImg {

    /**
     * Set from the "ext_data" argument in onViewCreated and set to true after a successful avatar
     * upload. It decides whether required-field hints show, whether the quit button saves, and
     * whether the type 3 and type 4 broadcasts are sent.
     */
    public boolean isWriteMode;
    /**
     * 用户信息
     */
    public LinghitUserInFo userInfo;

    public AvatarUtil avatarUtil;
    public LoginUIHelper loginUIHelper;
    /**
     * Localised hour suffix, read in onViewCreated and appended to the formatted birthday.
     */
    public String hourUnit;
    public LinearLayout avatarLayout;
    public ImageView avatarView;
    public View nickNameLayout;
    public TextView nickTitleView;
    public TextView nickNameView;
    public View birthdayLayout;
    public TextView birthdayTitleView;
    public TextView birthdayView;
    public View sexLayout;
    public TextView sexTitleView;
    public TextView sexView;
    public View workLayout;
    public TextView workTitleView;
    public TextView workView;
    public View marryLayout;
    public TextView marryTitleView;
    public TextView marryView;
    public View phoneLayout;
    public TextView phoneTitleView;
    public TextView phoneView;
    public View passwordLayout;
    public TextView passwordTitleView;
    public TextView passwordView;
    public Button quitButton;
    /**
     * Ensures the type 3 broadcast in onReceivedUserInFo goes out at most once per fragment
     * instance, even if user data arrives more than once.
     */
    public boolean sentLoginBroadcast = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.linghit_profile_frag, container, false);
    }

    /**
     * Always returns true, so the back press counts as handled. With no user data the activity
     * just closes. With an incomplete profile a toast is shown and the page stays open. Otherwise,
     * in write mode, the type 4 broadcast is sent before the activity finishes.
     */
    public boolean exitPage() {
        if (userInfo == null) {
            getActivity().finish();
            return true;
        }
        if (ViewStateHelper.isProfileIncomplete(userInfo)) {
            ToastHelper.getInstance().showToast(getActivity(), R.string.linghit_login_change_info_tip);
            return true;
        }
        if (isWriteMode) {
            sendProfileBroadcast();
        }
        getActivity().finish();
        return true;
    }

    /**
     * Appends the hint to the title and colours only the hint red, because the span starts at the
     * total length minus the hint length. For example, a 2-character title plus "(必填)" (4
     * characters) gives a span of 2..6, and the title keeps its normal colour.
     */
    public SpannableStringBuilder createHintText(int strId, String hintStr) {
        String titleStr = getString(strId);
        SpannableStringBuilder sp = new SpannableStringBuilder(titleStr);
        sp.append(hintStr);
        sp.setSpan(new ForegroundColorSpan(Color.RED), sp.length() - hintStr.length(), sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Opens the account web page with the current token as a query parameter. The sandbox host
     * replaces the production host when AccountApi.enabled is set. The debug flag is appended
     * after the host is chosen, so it applies to either URL.
     */
    public final void openUserCenter() {
        String userWebUrl = "https://user.example/#/user/login?token="
                + LoginMsgHandler.getInstance().getToken()
                + "&channel=user_app";
        if (AccountApi.enabled){
            userWebUrl = "https://sandbox-user.example/#/user/login?token="
                    + LoginMsgHandler.getInstance().getToken()
                    + "&channel=user_app";
        }
        if (Logger.debug) {
            userWebUrl = userWebUrl + "&isDebug=true";
        }
        LoginMsgHandler.getInstance().msgClick.goToWeb(getActivity(), userWebUrl);
    }

    /**
     * Turns the stored field value into a list index to preselect, then writes the picked index
     * back in that field's own encoding and uploads at once. Type 0 is gender, 1 is work and 2 is
     * marriage, matching the arrays passed in from onClick.
     */
    public void showOptionDialog(String[] arr, final int type) {
        int index = 0;

        int tempIndex;
        switch (type) {
            case 0:
                // Gender 2 means unset and preselects index 0. Any other value outside 0..2
                // preselects index 2. For example, stored 1 selects index 1 and stored 2 selects
                // index 0.
                tempIndex = userInfo.getGender() == 2 ? 0 : userInfo.getGender();
                tempIndex = (tempIndex > 2 || tempIndex < 0) ? 2 : tempIndex;
                // 性别
                index = tempIndex;
                break;
            case 1:
                // Work status is stored one-based with 0 meaning unset. Stored 3 preselects index
                // 2, stored 0 preselects index 0, and any result outside 0..7 falls back to 0.
                tempIndex = userInfo.getWorkStatus() == 0 ? 0 : userInfo.getWorkStatus() - 1;
                tempIndex = (tempIndex > 7 || tempIndex < 0) ? 0 : tempIndex;
                // 工作
                index = tempIndex;
                break;
            case 2:
                // Marriage 3 means unset and preselects index 0. Values outside 0..3 preselect
                // index 3.
                tempIndex = userInfo.getMarried() == 3 ? 0 : userInfo.getMarried();
                tempIndex = (tempIndex > 3 || tempIndex < 0) ? 3 : tempIndex;
                // 婚姻
                index = tempIndex;
                break;
        }
        new AlertDialog.Builder(getActivity()).setSingleChoiceItems(arr,
                index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (type) {
                            case 0:
                                userInfo.setGender(which);
                                // Each pick uploads immediately instead of waiting for save, so
                                // the server copy changes before the user leaves the page.
                                uploadUserInfo();
                                MobclickAgent.onEvent(getActivity(), "plug_change_userInfo", "修改性别");
                                break;
                            case 1:
                                // Adds one back so the stored work status stays one-based and 0
                                // stays free to mean unset, which matches arr[work - 1] in
                                // onReceivedUserInFo.
                                userInfo.setWorkStatus(which + 1);
                                uploadUserInfo();
                                MobclickAgent.onEvent(getActivity(), "plug_change_userInfo", "修改工作状态");
                                break;
                            case 2:
                                userInfo.setMarried(which);
                                uploadUserInfo();
                                MobclickAgent.onEvent(getActivity(), "plug_change_userInfo", "修改婚姻状态");
                                break;
                        }
                        dialog.dismiss();
                    }
                }).show();
    }
    /**
     * With no token nothing is sent, and onReceivedUserInFo(null) is called, which ignores null.
     * With a token it clears the need-complete flag, shows loading and sends a PUT of the whole
     * userInfo, not just the changed field. UserInfoCallback gets this fragment as its data
     * receiver.
     */
    public void uploadUserInfo() {
        LoginUIHelper helper = loginUIHelper;
        FragmentActivity activity = getActivity();
        LinghitUserInFo info = userInfo;
        String token = LoginMsgHandler.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            onReceivedUserInFo(null);
        } else {
            LoginUIHelper.setNeedCompleteInfo(activity, false);
            helper.showLoading(activity);
            UserInfoCallback callback = new UserInfoCallback(helper, activity, this);
            String url = OrderApi.apiUrl("/auth/user/info");
            PutRequest request = new PutRequest<>(url);
            // The signed headers are built from host, HTTP method and path, so all three must
            // match the request actually sent. That is why the path string is repeated here.
            request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.getMethod().toString(), "/auth/user/info"));
            request.headers("access_token", token);
            // 没有昵称时使用默认昵称
            if (TextUtils.isEmpty(info.getNickName())) {
                request.params("nickname", "示例用户");
            } else {
                request.params("nickname", info.getNickName());
            }
            request.params("gender", info.getGender());
            request.params("birthday", info.getBirthday());
            if (TextUtils.isEmpty(info.getNickName())) {
                request.params("realname", "示例用户");
            } else {
                request.params("realname", info.getNickName());
            }
            request.params("marriage", info.getMarried());
            request.params("job", info.getWorkStatus());
            request.params("province", info.getProvince());
            request.params("city", info.getCity());
            request.params("area", info.getArea());
            // An empty avatar is left out of the form instead of being sent as a blank value.
            if (!TextUtils.isEmpty(info.getAvatar())) {
                request.params("avatar", info.getAvatar());
            }
            request.params("birth_province", info.getBirthProvince());
            request.params("birth_city", info.getBirthCity());
            request.params("birth_area", info.getBirthArea());
            request.execute(callback);
        }
    }
    /**
     * Sent from exitPage in write mode, and from onDestroy when userInfo differs from the snapshot
     * taken when the page opened.
     */
    public final void sendProfileBroadcast() {
        Intent intent = new Intent();
        intent.setAction("mmc.linghit.login.action");
        intent.putExtra("linghit_login_pkg", getActivity().getPackageName());
        intent.putExtra("linghit_login_type", 4);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result of the phone binding screen, which onClick opens with this same
        // request code. The new number comes back in "ext_data" and is shown unmasked here until
        // the next onReceivedUserInFo masks it.
        if (requestCode == 45678 && resultCode == Activity.RESULT_OK) {
            String phone = data.getStringExtra("ext_data");
            if (!TextUtils.isEmpty(phone)){
                userInfo.setPhone(phone);
                phoneView.setText(phone);
            }
        }else{
            AvatarUtil util = avatarUtil;
            switch (requestCode) {
                case 101: {
                    // 从相册选择图片
                    if (resultCode == Activity.RESULT_OK) {
                        ToastHelper toastHelper = ToastHelper.getInstance();
                        if (data.getData() != null) {
                            InputStream stream = null;
                            try {
                                // The picked content is copied into a temp file because
                                // goCropHeadImg takes a file path. Cropping then starts with
                                // request code 103, so its result lands in case 103 below.
                                stream = util.context.getContentResolver().openInputStream(data.getData());
                                File file = ViewStateHelper.getTempImageFile();
                                ViewStateHelper.writeStreamToFile(stream, file);
                                ILoginMsgClick click = LoginMsgHandler.getInstance().msgClick;
                                if (click != null) {
                                    click.goCropHeadImg(util.context, file.getAbsolutePath(), 103);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                toastHelper.showToast(util.context, R.string.linghit_profile_change_head_noimg);
                            } finally {
                                if (stream != null) {
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // On success, and after a FileNotFoundException (which shows its own
                            // toast), this break skips the toast below. That toast is therefore
                            // reached only when the intent carried no data URI.
                            break;
                        }
                        toastHelper.showToast(util.context, R.string.linghit_profile_change_head_noimg);
                    }
                    break;
                }
                case 102: {
                    // 拍照
                    if (resultCode == Activity.RESULT_OK) {
                        // Reads the camera output from AvatarUtil.photoFile. If the file is null
                        // or does not exist, the no-image toast is shown instead of cropping.
                        File photoFile = util.photoFile;
                        if (photoFile != null && photoFile.exists()) {
                            ILoginMsgClick click = LoginMsgHandler.getInstance().msgClick;
                            if (click != null) {
                                click.goCropHeadImg(util.context, util.photoFile.getAbsolutePath(), 103);
                            }
                            break;
                        }
                        ToastHelper.getInstance().showToast(util.context, R.string.linghit_profile_change_head_noimg);
                    }
                    break;
                }
                case 103: {
                    // 裁剪完成
                    if (resultCode == Activity.RESULT_OK) {
                        // The crop screen returns the cropped path in "ext_uri". onCreate set the
                        // listener to this fragment, so this call leads to onReceivedChangedImg.
                        AvatarUtil.IReceivedChangedImg listener = util.receivedChangedImg;
                        if (listener != null) {
                            listener.onReceivedChangedImg(data.getStringExtra("ext_uri"));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled; exitPage decides whether the activity actually
        // finishes.
        exitPage();
        return true;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until user data has arrived, because several branches read or write
        // userInfo.
        if (userInfo == null) {
            return;
        }
        if (v == nickNameLayout) {
            // 修改昵称
            EditNickNameView editNickNameView = new EditNickNameView(getActivity());
            editNickNameView.setName(userInfo.getNickName());
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.linghit_profile_nick_name_hint2)
                    .setView(editNickNameView)
                    .setPositiveButton(R.string.oms_mmc_confirm, new NickNameDialogListener(this, editNickNameView))
                    .setNegativeButton(R.string.oms_mmc_cancel, new NickNameDialogClickListener(this, editNickNameView))
                    .show();
        } else if (v == birthdayLayout) {
            // Shows the date popup over the decor view. The chosen date comes back through
            // onDateSet, because the popup was built with this fragment as its listener.
            datePickerPopup.popupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (v == sexLayout) {
            // 性别
            String[] sexStrArr = getResources().getStringArray(R.array.linghit_login_sex_array);
            showOptionDialog(sexStrArr, 0);
        } else if (v == workLayout) {
            // 工作
            String[] workStrArr = getResources().getStringArray(R.array.linghit_login_work_array);
            showOptionDialog(workStrArr, 1);
        } else if (v == marryLayout) {
            // 婚姻
            String[] marryStrArr = getResources().getStringArray(R.array.linghit_login_marry_array);
            showOptionDialog(marryStrArr, 2);
        }  else if (v == passwordLayout) {
            if (loginMsgClick != null) {
                loginMsgClick.goModified(getActivity());
            }
        } else if (v == avatarLayout) {
            AvatarUtil util = avatarUtil;
            // The menu listener gets the same AvatarUtil instance whose photoFile and
            // receivedChangedImg onActivityResult reads later.
            String[] imgStrArr = util.context.getResources().getStringArray(R.array.linghit_profile_change_img_array);
            new AlertDialog.Builder(util.context)
                    .setTitle(R.string.linghit_profile_change_img_text)
                    .setItems(imgStrArr, new AvatarMenuListener(util))
                    .show();
        } else if (v == quitButton) {
            // In write mode this button is labelled save (see onViewCreated) and only calls
            // exitPage, which enforces the required fields.
            if (getArguments().getBoolean("ext_data")) {
                exitPage();
            } else {
                //退出登录
                MobclickAgent.onEvent(getActivity(), "plug_login_exit");
                Context activity = getActivity();
                // The type 2 broadcast and the report task run only while a token exists. loginOut
                // and finish run in every case.
                if (!TextUtils.isEmpty(LoginMsgHandler.getInstance().getToken())) {
                    Intent intent = new Intent();
                    intent.setAction("mmc.linghit.login.action");
                    intent.putExtra("linghit_login_pkg", activity.getPackageName());
                    intent.putExtra("linghit_login_type", 2);
                    activity.sendBroadcast(intent);
                    if (!ViewStateHelper.isPluginAbsent()) {
                        AppConfig.getInstance();
                        LinkedHashMap params = new LinkedHashMap<>();
                        new ReportTask(params, null).start();
                    }
                }
                LoginMsgHandler.getInstance().loginOut(activity);
                getActivity().finish();
            }
        } else if (v == phoneLayout) {
            // With no bound phone, the binding screen opens with request code 45678, handled in
            // onActivityResult. With an existing phone, the web account page opens instead.
            if (ViewStateHelper.isEmptyOrZero(userInfo.getPhone())) {
                if (loginMsgClick != null) {
                    loginMsgClick.goPhoneModified(getActivity(), true, 45678);
                }
            }else{
                openUserCenter();
            }
        } else if (v.getId() == R.id.linghit_profile_logout_btn) {
            openUserCenter();
        }
    }

    @Override
    public void onReceivedChangedImg(final String path) {
        String phone = userInfo != null ? userInfo.getPhone() : null;
        if (userInfo != null && !ViewStateHelper.isEmptyOrZero(phone)) {
            phone.startsWith("00");
        }

        loginUIHelper.showLoading(getActivity());
        File file = new File(path);
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                loginUIHelper.hideLoading();
                ToastUtil.showErrorToast(getActivity(), ErrorParser.parse(response).message);
            }

            @Override
            public void onSuccess(Response<String> response) {
                loginUIHelper.hideLoading();
                // Decodes the local file instead of waiting for a server URL, so the new avatar
                // shows immediately. A null decode leaves the old image in place.
                Bitmap resizeBitmap = BitmapFactory.decodeFile(path);
                if (resizeBitmap != null) {
                    avatarView.setImageBitmap(resizeBitmap);
                }
                // After this, exitPage sends the type 4 broadcast, and a later onReceivedUserInFo
                // may send the type 3 broadcast.
                isWriteMode = true;
                loginUIHelper.getUserFromServer(getActivity(), new LoginUIHelper.IGetUserData() {
                    @Override
                    public void onReceivedUserInFo(LinghitUserInFo userInFo) {
                        if (userInFo != null) {
                            ProfileFragment.this.userInfo = userInFo;
                        }
                    }
                });
            }
        };
        String token = LoginMsgHandler.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            String url = OrderApi.apiUrl("/auth/user/avatar");
            PostRequest request = new PostRequest<>(url);
            request.headers(OrderApi.buildHmacHeaders(OrderApi.apiHost(), request.getMethod().toString(), "/auth/user/avatar"));
            request.headers("access_token", token);
            request.params("file", file);
            request.execute(callback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment and receiver must be set on AvatarUtil before any avatar result arrives,
        // because onActivityResult reads receivedChangedImg to route the cropped path back here.
        avatarUtil = new AvatarUtil(getActivity());
        avatarUtil.fragment = this;
        avatarUtil.receivedChangedImg = this;
        loginUIHelper = new LoginUIHelper();
    }

    @Override
    public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String unit) {
        // The month is decremented because Calendar months are zero-based. Minutes are set to 0,
        // but seconds and milliseconds keep the current time's values. For example, year 1990,
        // month 5, day 20, hour 8 gives 20 May 1990 08:00 local time, which is then divided by
        // 1000 to store seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, 0);
        long times = calendar.getTimeInMillis() / 1000;
        // A moment later than now is rejected with a toast, and userInfo is left unchanged.
        if ((calendar.getTimeInMillis() - System.currentTimeMillis()) > 0) {
            Toast.makeText(getActivity(), "出生日期要早于当前日期哦", Toast.LENGTH_LONG).show();
            return;
        }
        userInfo.setBirthday(times);
        // Stores whole hours of the raw offset, ignoring daylight saving. Integer division
        // truncates, so UTC+8 (28800000 ms) gives 8 and UTC+5:30 gives 5.
        int timezone = (TimeZone.getDefault().getRawOffset() / 3600000);
        userInfo.setTimezone(timezone);
        uploadUserInfo();
    }

    /**
     * Clone of the cached user, taken in onViewCreated before any edit. onDestroy compares it with
     * userInfo using equals to decide on the type 4 broadcast.
     */
    public LinghitUserInFo savedUserInfo;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both objects must exist. If no cached user existed when the page opened, or cloning
        // failed, there is no snapshot and nothing is sent here.
        if (savedUserInfo != null && userInfo != null && !savedUserInfo.equals(userInfo)) {
            sendProfileBroadcast();
        }
    }

    /**
     * Read from LoginMsgHandler in onViewCreated. It may be null, which is why the password and
     * phone branches check it.
     */
    public ILoginMsgClick loginMsgClick;
    public DatePickerPopup datePickerPopup;

    /**
     * Null input is ignored entirely. Otherwise the data is stored and every row is repainted, and
     * in write mode empty required fields get a red hint in their title. It is called with cached
     * data from onViewCreated and as the receiver for server fetches.
     */
    @Override
    public void onReceivedUserInFo(LinghitUserInFo userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            // In write mode, the first non-null user data triggers a single type 3 broadcast that
            // carries the phone.
            if (isWriteMode && !sentLoginBroadcast) {
                Intent intent = new Intent();
                intent.setAction("mmc.linghit.login.action");
                intent.putExtra("linghit_login_pkg", getActivity().getPackageName());
                intent.putExtra("linghit_login_type", 3);
                intent.putExtra("phone", this.userInfo.getPhone());
                // The phone number goes to this app's own receiver only.
                intent.setPackage(getActivity().getPackageName());
                getActivity().sendBroadcast(intent);
                sentLoginBroadcast = true;
            }
            //头像
            String avatar = userInfo.getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoaderManager imgLoader = ImageLoaderManager.Holder.INSTANCE;
                FragmentActivity activity = getActivity();
                // Skips loading the avatar once the activity has finished, and uses the default
                // user image as the placeholder.
                if (!imgLoader.isActivityFinished(activity)) {
                    imgLoader.getImageLoader().loadUrlImageToRound(activity, avatarView, avatar, R.drawable.linghit_login_user_img);
                }
            }
            //昵称
            if (!TextUtils.isEmpty(userInfo.getNickName())) {//有昵称
                nickNameView.setText(userInfo.getNickName());
            } else {
                if (isWriteMode) {
                    SpannableStringBuilder sp = createHintText(R.string.linghit_profile_avatar_text2, "(必填)");
                    nickTitleView.setText(sp);
                }
                nickNameView.setText("点击填写昵称");
            }
            //手机号码
            String phone = userInfo.getPhone();
            // Masks the middle of the number, keeping the first three and last four characters;
            // "12345678901" becomes "123XXXX8901". An empty or zero phone instead shows the hint
            // text in the content colour.
            if (!ViewStateHelper.isEmptyOrZero(phone)) {
                phone = phone.substring(0, 3) + "XXXX"
                        + phone.substring(phone.length() - 4);
                phoneView.setText(phone);
            } else {
                int color = getResources().getColor(R.color.linghit_login_profile_content_color);
                phoneView.setTextColor(color);
                phoneView.setText(R.string.linghit_login_hint_phone_9);
            }
            //出生日期
            long birth = userInfo.getBirthday();
            // Birthday 0 means unset. Otherwise the stored seconds are formatted to the hour using
            // the stored timezone, and the hour suffix is appended.
            String date = ViewStateHelper.formatTimestamp(birth, userInfo.getTimezone(), "yyyy-MM-dd HH");
            if (birth != 0) {
                birthdayView.setText(date + hourUnit);
            } else {
                if (isWriteMode) {
                    SpannableStringBuilder sp = createHintText(R.string.linghit_profile_avatar_text3, "(必选)");
                    birthdayTitleView.setText(sp);
                }
                birthdayView.setText("点击选择");
            }
            //性别
            int sex = userInfo.getGender();
            // Gender 2 means unset; any other value indexes the gender array directly, matching
            // what showOptionDialog stores.
            if (sex != 2) {
                String[] sexStrArr = getResources().getStringArray(R.array.linghit_login_sex_array);
                sexView.setText(sexStrArr[sex]);
            } else {
                if (isWriteMode) {
                    SpannableStringBuilder sp = createHintText(R.string.linghit_profile_avatar_text4, "(必选)");
                    sexTitleView.setText(sp);
                }
                sexView.setText("点击选择");
            }
            //工作
            int work = userInfo.getWorkStatus();
            // Work 0 means unset; stored values are one-based, hence arr[work - 1].
            if (work != 0) {
                String[] arr = getResources().getStringArray(R.array.linghit_login_work_array);
                workView.setText(arr[work - 1]);
            } else {
                workView.setText("点击选择");
            }
            //婚姻
            int marry = userInfo.getMarried();
            // Marriage 3 means unset; any other value indexes the marriage array directly.
            if (marry != 3) {
                String[] arr = getResources().getStringArray(R.array.linghit_login_marry_array);
                marryView.setText(arr[marry]);
            } else {
                marryView.setText("点击选择");
            }

            userInfo.getPasswordState();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to the AvatarUtil's permission helper, so requests started during
        // the avatar flow receive their outcome.
        avatarUtil.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        loginMsgClick = LoginMsgHandler.getInstance().msgClick;
        // All views must be bound before onReceivedUserInFo(temp) runs further down, because it
        // writes to every row.
        isWriteMode = getArguments().getBoolean("ext_data");
        if (isWriteMode) {
            titleBar.setTitle(R.string.linghit_login_login_write_profile);
        } else {
            titleBar.setTitle(R.string.linghit_login_login_user_profile);
        }
        titleBar.getLeftBackBtn().setOnClickListener(new BackClickListener(this));
        hourUnit = getString(R.string.oms_mmc_hour);

        View logoutButton = v.findViewById(R.id.linghit_profile_logout_btn);
        logoutButton.setOnClickListener(this);

        avatarLayout = (LinearLayout) v.findViewById(R.id.linghit_profile_icon_layout);
        avatarLayout.setOnClickListener(this);
        avatarView = (ImageView) v.findViewById(R.id.linghit_profile_icon_iv);

        nickNameLayout = v.findViewById(R.id.linghit_profile_nick_name_layout);
        nickNameLayout.setOnClickListener(this);
        nickTitleView = (TextView) v.findViewById(R.id.linghit_profile_nick_title_tv);
        nickTitleView.setText(R.string.linghit_profile_avatar_text2);
        nickNameView = (TextView) v.findViewById(R.id.linghit_profile_nick_name_tv);

        birthdayLayout = v.findViewById(R.id.linghit_profile_birthday_layout);
        birthdayLayout.setOnClickListener(this);
        birthdayTitleView = (TextView) birthdayLayout.findViewById(R.id.linghit_profile_left_title_tv);
        birthdayTitleView.setText(R.string.linghit_profile_avatar_text3);
        birthdayView = (TextView) birthdayLayout.findViewById(R.id.linghit_profile_right_content_tv);

        sexLayout = v.findViewById(R.id.linghit_profile_sex_layout);
        sexLayout.setOnClickListener(this);
        sexTitleView = (TextView) sexLayout.findViewById(R.id.linghit_profile_left_title_tv);
        sexTitleView.setText(R.string.linghit_profile_avatar_text4);
        sexView = (TextView) sexLayout.findViewById(R.id.linghit_profile_right_content_tv);

        workLayout = v.findViewById(R.id.linghit_profile_work_layout);
        workLayout.setOnClickListener(this);
        workTitleView = (TextView) workLayout.findViewById(R.id.linghit_profile_left_title_tv);
        workTitleView.setText(R.string.linghit_profile_avatar_text5);
        workView = (TextView) workLayout.findViewById(R.id.linghit_profile_right_content_tv);

        marryLayout = v.findViewById(R.id.linghit_profile_marry_layout);
        marryLayout.setOnClickListener(this);
        marryTitleView = (TextView) marryLayout.findViewById(R.id.linghit_profile_left_title_tv);
        marryTitleView.setText(R.string.linghit_profile_avatar_text6);
        marryView = (TextView) marryLayout.findViewById(R.id.linghit_profile_right_content_tv);

        phoneLayout = v.findViewById(R.id.linghit_profile_phone_layout);
        phoneLayout.setOnClickListener(this);
        phoneTitleView = (TextView) phoneLayout.findViewById(R.id.linghit_profile_left_title_tv);
        phoneTitleView.setText(R.string.linghit_profile_avatar_text7);
        phoneView = (TextView) phoneLayout.findViewById(R.id.linghit_profile_right_content_tv);
        phoneView.setText(R.string.linghit_login_hint_phone_9);

        passwordLayout = v.findViewById(R.id.linghit_profile_password_layout);
        passwordLayout.setOnClickListener(this);
        passwordTitleView = (TextView) passwordLayout.findViewById(R.id.linghit_profile_left_title_tv);
        passwordTitleView.setText(R.string.linghit_profile_avatar_text8);
        passwordView = (TextView) passwordLayout.findViewById(R.id.linghit_profile_right_content_tv);
        passwordView.setText("");

        quitButton = (Button) v.findViewById(R.id.linghit_profile_quit_btn);
        quitButton.setOnClickListener(this);
        // In write mode the quit button becomes save and the logout layout is hidden, so write
        // mode has no logout path.
        if (isWriteMode) {
            quitButton.setText(R.string.linghit_login_login_save);
            View logoutLayout = v.findViewById(R.id.linghit_profile_logout_layout);
            logoutLayout.setVisibility(View.GONE);
        } else {
            quitButton.setText(R.string.linghit_login_login_quit_text);
        }

        // Created once with this fragment as its OnDateSetListener; every birthday click reuses
        // this same popup.
        datePickerPopup = new DatePickerPopup(getActivity(), this);

        // Through onReceivedUserInFo, temp becomes userInfo itself, so later setters change the
        // handler's cached object. The clone is taken first so that onDestroy can compare against
        // the values at open.
        LinghitUserInFo temp = LoginMsgHandler.getInstance().userInFo;
        if (temp != null) {
            try {
                savedUserInfo = temp.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            onReceivedUserInFo(temp);
        }

        // View mode always refreshes from the server; write mode fetches only when nothing was
        // cached.
        if (!isWriteMode) {
            loginUIHelper.getUserFromServer(getActivity(), this);
        }
        if (isWriteMode && temp == null) {
            loginUIHelper.getUserFromServer(getActivity(), this);
        }
    }

}
