/*
 * Shows a personal-center page whose header reflects the login state read from LoginMsgHandler.
 * onViewCreated binds the views, rounds the avatar and calls refreshUserInfo, which also runs
 * again from onRestart. When the user is logged in, the name and avatar come from the stored user
 * info; otherwise two tip texts are shown instead. Taps on the header open the profile or the
 * login page depending on the last refreshed state, and the order area opens the order list.
 */
package login.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mmc.linghit.login.R;
import com.mmc.linghit.login.core.ILoginMsgClick;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.mmc.linghit.login.http.LinghitUserInFo;
import com.mob.tools.gui.AsyncImageView;

import login.ui.base.BaseFragment;

/**
 * 个人中心
 */
public class UserCenterFragment extends BaseFragment implements View.OnClickListener {

    public RelativeLayout loginLayout;

    public AsyncImageView avatarImage;

    public TextView nameText;
    public TextView tipText;
    public TextView tipText2;
    public FrameLayout orderLayout;

    /**
     * Holds the state from the most recent refreshUserInfo, and onClick relies on it instead of
     * querying again.
     */
    public boolean loggedIn = true;

    public ILoginMsgClick msgClick;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.linghit_personal_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once per view creation. Both clicks check it for null before use.
        msgClick = LoginMsgHandler.getInstance().msgClick;
        titleBar.setTitle(R.string.linghit_login_login_user_center);
        loginLayout = view.findViewById(R.id.linghit_user_center_login_layout);
        loginLayout.setOnClickListener(this);
        avatarImage = view.findViewById(R.id.linghit_user_center_img);
        // 设置图片圆角
        avatarImage.setRound((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getActivity().getResources().getDisplayMetrics()) + 0.5f));

        nameText = view.findViewById(R.id.linghit_user_center_name);
        tipText = view.findViewById(R.id.linghit_user_center_tip);
        tipText2 = view.findViewById(R.id.linghit_user_center_tip2);
        orderLayout = view.findViewById(R.id.linghit_user_center_order_layout);
        orderLayout.setOnClickListener(this);

        refreshUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onRestart() {
        // Re-reads the login state so that changes made on other screens show up.
        refreshUserInfo();
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        loggedIn = LoginMsgHandler.getInstance().isLogin();
        if (loggedIn) {
            nameText.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
            tipText2.setVisibility(View.GONE);
            // The default image is set first, and a non-empty avatar URL below then replaces it.
            avatarImage.execute(null, R.drawable.linghit_login_user_img, R.drawable.linghit_login_user_img);
            LinghitUserInFo userInfo = LoginMsgHandler.getInstance().userInfo;
            // With no user info, the name view keeps whatever text it already had.
            if (userInfo != null) {
                String url = userInfo.getAvatar();
                if (!TextUtils.isEmpty(url)) {
                    avatarImage.execute(url, R.drawable.linghit_login_user_img, R.drawable.linghit_login_user_img);
                }
                String userName = userInfo.getNickName();
                if (!TextUtils.isEmpty(userName)) {
                    nameText.setText(userName);
                } else {
                    // Fallback text when the nickname is empty.
                    nameText.setText("暂未设置昵称");
                }
            }
        } else {
            nameText.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            tipText2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击登录区域或订单区域的事件
     */
    @Override
    public void onClick(View view) {
        if (view == loginLayout) {
            if (msgClick != null) {
                // Uses the cached state, so a login change since the last refresh still routes by
                // the old value.
                if (loggedIn) {
                    msgClick.goProfile(getActivity(), false);
                } else {
                    msgClick.goLogin(getActivity());
                }
            }
        } else if (view == orderLayout) {
            if (msgClick != null) {
                msgClick.goUserOrder(getActivity());
            }
        }
    }
}
