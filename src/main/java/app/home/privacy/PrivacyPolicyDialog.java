/*
 * Shows a privacy consent dialog that ignores back presses and outside touches, so the user closes
 * it through its decline or agree button. Two link buttons open the policy screen through the
 * router, each passing a different source value, and the dialog stays open. Agreeing saves an
 * isAgreedPrivacyPolicy flag as true; declining saves nothing. Each dismissal is passed on to the
 * optional dismissListener, and analytics events record when the dialog is shown and which choice
 * was made.
 */
package app.home.privacy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.login.EmptyNavigationCallback;
import app.core.context.AppContextHolder;
import app.core.router.NavigationCallbackWrapper;
import app.core.ui.dialog.BaseDialogFragment;

import com.umeng.analytics.MobclickAgent;

import com.alibaba.android.arouter.launcher.ARouter;
import app.util.AppUtils;

import oms.mmc.liba_base.BaseApplication;
import oms.mmc.liba_home.R;

public class PrivacyPolicyDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set by the caller before the dialog is shown. It runs on every dismissal, whether from
     * decline or agree, and is not told which button caused it.
     */
    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_privacy_policy;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.policy_look1) {
            getContext();
            Bundle bundle = new Bundle();
            bundle.putString("source", "userAgreement");
            EmptyNavigationCallback navigationCallback = new EmptyNavigationCallback();
            try {
                ARouter.getInstance().build("/policy/main")
                        .with(bundle)
                        .navigation(AppContextHolder.getInstance().context, new NavigationCallbackWrapper(navigationCallback));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.policy_cancel) {
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_qidong_yinsi_tanchuan_jujue");
            dismiss();
        } else if (v.getId() == R.id.policy_agree) {
            MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_qidong_yinsi_tanchuan_tongyi");
            // The flag is written before dismiss, so it is already saved when dismissListener
            // runs.
            AppUtils.saveUpdateData(getActivity(), "isAgreedPrivacyPolicy", Boolean.TRUE);
            dismiss();
        } else if (v.getId() == R.id.policy_look3) {
            getContext();
            Bundle bundle = new Bundle();
            bundle.putString("source", "privacyPolicy");
            try {
                ARouter.getInstance()
                        .build("/policy/main")
                        .with(bundle)
                        .navigation(AppContextHolder.getInstance().context, new NavigationCallbackWrapper(null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Makes the window background transparent, so only the layout's own drawing shows
                // around its content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user has to accept or decline explicitly
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        view.findViewById(R.id.policy_look1).setOnClickListener(this);
        view.findViewById(R.id.policy_look3).setOnClickListener(this);
        view.findViewById(R.id.policy_cancel).setOnClickListener(this);
        view.findViewById(R.id.policy_agree).setOnClickListener(this);
        // Fires each time the view is created, so a recreated dialog logs another show event.
        MobclickAgent.onEvent(BaseApplication.getAppContext(), "V100_qidong_yinsi_tanchuan");
    }
}
