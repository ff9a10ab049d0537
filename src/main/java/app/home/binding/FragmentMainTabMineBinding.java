/*
 * Binds the "mine" tab layout to a MineViewModel and a MineAdapterItem, turning four observed
 * LiveData values (login state, unlock state, nickname, avatar URL) into visibility, text, image
 * and click-listener updates. Changes arrive through setVariable or onFieldChange, which set bits
 * in mDirtyFlags and request a rebind; executeBindings later reads and clears those bits under the
 * object lock and only refreshes views whose bits are set. Eight item clicks share one
 * OnClickListener.Listener entry point, _internalCallbackOnClick, which routes on a source id and
 * reaches the hosting fragment through the adapter item. The login/profile area uses its own
 * LoginOrProfileClickListener, which reads the view model's current login state at click time.
 */
package app.home.binding;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.core.context.AppContextHolder;
import app.core.databinding.ViewUtils;
import app.core.router.NavigationCallbackWrapper;
import app.login.EmptyNavigationCallback;
import app.pay.dialog.VipIntroduceDialog;
import app.pay.launch.PayLauncher;
import app.pay.ui.VipBuyFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.linghit.pay.model.PayParams;
import com.mmc.linghit.login.core.LoginMsgHandler;
import com.umeng.analytics.MobclickAgent;

import common.util.CommonUtils;

import mmc.image.ImageLoaderManager;

import oms.mmc.liba_base.BaseApplication;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_home.R;
import oms.mmc.liba_home.generated.callback.OnClickListener;
import oms.mmc.liba_home.mine.MainTabMineFragment;
import oms.mmc.liba_home.mine.MineViewModel;
import oms.mmc.liba_home.order.OrderListActivity;
import oms.mmc.liba_home.view.MineItemView;
import oms.mmc.liba_name.function.collect.ui.NameCollectActivity;
import oms.mmc.liba_name.function.record.ui.NameArchiveRecordActivity;


public class FragmentMainTabMineBinding extends BaseMineBinding implements OnClickListener.Listener {

    /**
     * Maps view ids that have no binding tag to their slot in the bindings array; here the top bar
     * goes to slot 13, the last of the 14 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.Mine_topBar, 13);
    }

    /**
     * Created once, on the first bind with a view model, and then reused; each bind only swaps its
     * view model, so the login area never gets a fresh listener object.
     */
    @Nullable
    public LoginOrProfileClickListener mLoginOrProfileListener;

    /**
     * Bit set of pending work, read and cleared in executeBindings and changed only under the
     * object lock; the bit meanings are listed at the end of the class.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final MineItemView mboundView10;
    @NonNull
    public final MineItemView mboundView11;
    @NonNull
    public final MineItemView mboundView12;
    @NonNull
    public final TextView profileHintText;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final MineItemView mboundView7;
    @NonNull
    public final MineItemView mboundView8;
    @NonNull
    public final MineItemView mboundView9;

    /**
     * Each callback wraps this binding with a source id that picks a case in
     * _internalCallbackOnClick, so the field name's number and the id differ (for example
     * mCallback34 carries id 5).
     */
    @NonNull
    public final View.OnClickListener mCallback34;
    @NonNull
    public final View.OnClickListener mCallback32;
    @NonNull
    public final View.OnClickListener mCallback30;
    @NonNull
    public final View.OnClickListener mCallback33;
    @NonNull
    public final View.OnClickListener mCallback29;
    @NonNull
    public final View.OnClickListener mCallback31;
    @NonNull
    public final View.OnClickListener mCallback28;
    @NonNull
    public final View.OnClickListener mCallback35;

    /**
     * Collects the 14 views from the inflated root, by binding tag or by sViewsWithIds, and hands
     * the array to the private constructor.
     */
    public FragmentMainTabMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentMainTabMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 is the number of observable slots this binding registers, matching the LiveData
        // slots 0 to 3 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (CommonTopBarView) bindings[13]
                , (TextView) bindings[3]
        );
        // Tags were only needed to locate views during mapBindings, so they are cleared once each
        // view is stored.
        this.loginOrProfileView.setTag(null);
        this.avatarView.setTag(null);
        this.nickNameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (MineItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (MineItemView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (MineItemView) bindings[12];
        this.mboundView12.setTag(null);
        this.profileHintText = (TextView) bindings[4];
        this.profileHintText.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (MineItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MineItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (MineItemView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback34 = new OnClickListener(this, 5);
        this.mCallback32 = new OnClickListener(this, 3);
        this.mCallback30 = new OnClickListener(this, 1);
        this.mCallback35 = new OnClickListener(this, 6);
        this.mCallback28 = new OnClickListener(this, 2);
        this.mCallback31 = new OnClickListener(this, 4);
        this.mCallback33 = new OnClickListener(this, 7);
        this.mCallback29 = new OnClickListener(this, 8);
        // Marks everything dirty so the first executeBindings attaches all listeners and reads
        // every LiveData.
        invalidateAll();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean result;
        // adapterItem != null
        result = (mAdapterItem) != null;
        MainTabMineFragment.MineAdapterItem adapterItem = mAdapterItem;

        switch(sourceId) {
            // Shows the VIP intro dialog in the fragment's child fragment manager, tagged with the
            // dialog's simple class name.
            case 1: {
                if (result) {
                    new VipIntroduceDialog().show(adapterItem.getFragment().getChildFragmentManager(), VipIntroduceDialog.class.getSimpleName());
                }
                break;
            }
            case 2: {
                if (result) {
                    Activity activity = adapterItem.getFragment().getActivity();
                    // A fragment that is detached has no activity, so the pay screen is skipped,
                    // yet the analytics event below is still logged.
                    if (activity != null) {
                        PayParams params = PayLauncher.INSTANCE.buildPayParams(activity, "102430001");
                        String title = activity.getResources().getString(oms.mmc.liba_pay.R.string.vip_buy_title);
                        PayLauncher payLauncher = PayLauncher.INSTANCE;
                        String fragmentName = VipBuyFragment.class.getName();
                        payLauncher.startPayActivity(activity, params, fragmentName, title);
                    }
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_kaitonghuiyuan");
                }
                break;
            }
            // Cases 3 to 5 share one shape: start an activity from the fragment's injected
            // context, then log one analytics event.
            case 3: {
                if (result) {
                    Intent intent = new Intent(adapterItem.getFragment().injectedContext, NameCollectActivity.class);
                    adapterItem.getFragment().startActivity(intent);
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_collection");
                }
                break;
            }
            case 4: {
                if (result) {
                    Intent intent = new Intent(adapterItem.getFragment().injectedContext, NameArchiveRecordActivity.class);
                    adapterItem.getFragment().startActivity(intent);
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_qimingjilu");
                }
                break;
            }
            case 5: {
                if (result) {
                    Intent intent = new Intent(adapterItem.getFragment().injectedContext, OrderListActivity.class);
                    adapterItem.getFragment().startActivity(intent);
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_dingdanjilu");
                }
                break;
            }
            case 6: {
                if (result) {
                    ContextWrapper context = adapterItem.getFragment().injectedContext;
                    LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
                    // Opens the help center with the current login token and a fixed numeric id.
                    CommonUtils.openHelpCenter(context, handler.token, 2892522L);
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_bangzhuzhongxin");
                }
                break;
            }
            case 7: {
                if (result) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "userAgreement");
                    EmptyNavigationCallback callback = new EmptyNavigationCallback();
                    // Routing failures are printed and swallowed, so the click never crashes the
                    // tab and the analytics event is still logged.
                    try {
                        ARouter.getInstance().build("/policy/main").with(bundle)
                                .navigation(AppContextHolder.getInstance().context, new NavigationCallbackWrapper(callback));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_yonghuxieyi");
                }
                break;
            }
            // Same "/policy/main" route as case 7 with a different "source" value, but passes no
            // navigation callback to the wrapper.
            case 8: {
                if (result) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "privacyPolicy");
                    try {
                        ARouter.getInstance().build("/policy/main").with(bundle)
                                .navigation(AppContextHolder.getInstance().context, new NavigationCallbackWrapper(null));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_yinsizhengce");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the dirty bits atomically, so a change that lands during the view
        // updates sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MineViewModel vm = mViewModel;
        boolean unlockState = false;
        boolean isNotLogin;
        boolean unlockNot;
        Activity vmActivity;
        String vmliveDataAvatarUrlGetValue;
        String vmliveDataNickNameGetValue;
        LoginOrProfileClickListener vmLoginOrProfileListenerGetViewModel;

        // 0x6f covers every bit except the adapter-item bit 0x10, so setting only the adapter item
        // refreshes no view here; click handlers read mAdapterItem directly at click time.
        if ((dirtyFlags & 0x6fL) != 0L) {
            // Each mask combines one LiveData bit with the view-model bit 0x20 and the
            // invalidate-all bit 0x40, so a new view model or a full invalidate re-reads every
            // source; e.g. a nickname change sets only 0x4, and of the masks only 0x64 matches it.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Boolean> vmliveDataLoginState;
                if (vm != null) {
                    vmliveDataLoginState = vm.getLoginState();
                } else {
                    vmliveDataLoginState = null;
                }
                // Registering a null source drops the observer for slot 0, so swapping or clearing
                // the view model stops updates from the old LiveData.
                updateLiveDataRegistration(0, vmliveDataLoginState);
                // safeUnbox turns null into false, so a missing view model or an unset login value
                // counts as logged out and shows the profile hint: null becomes false, then
                // negated to true.
                isNotLogin = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vmliveDataLoginState != null ? vmliveDataLoginState.getValue() : null));
            } else {
                isNotLogin = false;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<Boolean> vmliveDataUnlockState;
                if (vm != null) {
                    vmliveDataUnlockState = vm.getUnlockState();
                } else {
                    vmliveDataUnlockState = null;
                }
                updateLiveDataRegistration(1, vmliveDataUnlockState);
                // An unset or missing unlock state reads as false, which shows mboundView6 and
                // hides mboundView5.
                unlockState = ViewDataBinding.safeUnbox(vmliveDataUnlockState != null ? vmliveDataUnlockState.getValue() : null);
                unlockNot = ViewDataBinding.safeUnbox(!unlockState);
            } else {
                unlockNot = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<String> vmliveDataAvatarUrl;
                if (vm != null) {
                    // The activity is read alongside the URL so the image load below can be bound
                    // to it.
                    vmActivity = vm.getActivity();
                    vmliveDataAvatarUrl = vm.getAvatarUrl();
                } else {
                    vmActivity = null;
                    vmliveDataAvatarUrl = null;
                }
                updateLiveDataRegistration(3, vmliveDataAvatarUrl);
                if (vmliveDataAvatarUrl != null) {
                    vmliveDataAvatarUrlGetValue = vmliveDataAvatarUrl.getValue();
                } else {
                    vmliveDataAvatarUrlGetValue = null;
                }
            } else {
                vmActivity = null;
                vmliveDataAvatarUrlGetValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<String> vmliveDataNickName;
                if (vm != null) {
                    vmliveDataNickName = vm.getNickName();
                } else {
                    vmliveDataNickName = null;
                }
                updateLiveDataRegistration(2, vmliveDataNickName);
                if (vmliveDataNickName != null) {
                    vmliveDataNickNameGetValue = vmliveDataNickName.getValue();
                } else {
                    vmliveDataNickNameGetValue = null;
                }
            } else {
                vmliveDataNickNameGetValue = null;
            }
            // With no view model the listener stays null, and the loginOrProfileView click
            // listener is cleared below.
            if ((dirtyFlags & 0x60L) != 0L && vm != null) {
                vmLoginOrProfileListenerGetViewModel = mLoginOrProfileListener;
                if (vmLoginOrProfileListenerGetViewModel == null) {
                    vmLoginOrProfileListenerGetViewModel = new LoginOrProfileClickListener();
                    mLoginOrProfileListener = vmLoginOrProfileListenerGetViewModel;
                }
                vmLoginOrProfileListenerGetViewModel.value = vm;
            } else {
                vmLoginOrProfileListenerGetViewModel = null;
            }
        } else {
            vmActivity = null;
            vmliveDataNickNameGetValue = null;
            vmLoginOrProfileListenerGetViewModel = null;
            vmliveDataAvatarUrlGetValue = null;
            isNotLogin = false;
            unlockNot = false;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0L) {
            this.loginOrProfileView.setOnClickListener(vmLoginOrProfileListenerGetViewModel);
        }
        // A null URL resets the avatar to the default drawable; a non-null one is loaded as a
        // round image with that drawable as fallback, but only while the activity is not
        // destroyed, otherwise the old image stays.
        if ((dirtyFlags & 0x68L) != 0L) {
            ImageView avatar = this.avatarView;
            if (vmliveDataAvatarUrlGetValue != null) {
                ImageLoaderManager imageLoaderManager = ImageLoaderManager.Holder.INSTANCE;
                int defaultAvatar = oms.mmc.liba_base.R.drawable.base_common_default_avatar;
                if (!imageLoaderManager.isActivityDestroyed(vmActivity)) {
                    imageLoaderManager.getLoader().loadUrlImageToRound(vmActivity, avatar, vmliveDataAvatarUrlGetValue, defaultAvatar);
                }
            } else {
                avatar.setImageResource(oms.mmc.liba_base.R.drawable.base_common_default_avatar);
            }
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.nickNameView, vmliveDataNickNameGetValue);
        }
        // These listeners never change, so they are attached only on a full invalidate, normally
        // once after construction.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.mboundView10.setOnClickListener(mCallback35);
            this.mboundView11.setOnClickListener(mCallback33);
            this.mboundView12.setOnClickListener(mCallback29);
            this.mboundView5.setOnClickListener(mCallback30);
            this.mboundView6.setOnClickListener(mCallback28);
            this.mboundView7.setOnClickListener(mCallback32);
            this.mboundView8.setOnClickListener(mCallback31);
            this.mboundView9.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The hint follows isNotLogin, so it is shown while the user is logged out.
            ViewUtils.setViewVisible(this.profileHintText, isNotLogin);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // The two views are exact opposites: when unlocked, mboundView5 (VIP intro) shows and
            // mboundView6 (purchase) hides, and the reverse when locked.
            ViewUtils.setViewVisible(this.mboundView5, unlockState);
            ViewUtils.setViewVisible(this.mboundView6, unlockNot);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still set, including bits set after the last
        // executeBindings started.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to the pending bits, which is enough because 0x40 is part
            // of every mask in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // The local field id is the slot used in updateLiveDataRegistration, and each slot sets
        // its own bit, 0x1 to 0x8; a field id other than 0 is ignored and reported as unchanged.
        switch (localFieldId) {
            case 0: {
                LiveData loginState = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData unlockState = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                LiveData nickName = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                LiveData avatarUrl = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 holds the adapter item and 13 the view model; any other id returns false
        // so the caller knows this binding did not take it.
        if (3 == variableId) {
            mAdapterItem = (MainTabMineFragment.MineAdapterItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            // Notifies observers of this binding that the variable changed, then schedules
            // executeBindings for the new bits.
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            if (13 != variableId) {
                return false;
            }
            mViewModel = (MineViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        return true;
    }

    // Opens the profile when logged in, otherwise the login page
    public static class LoginOrProfileClickListener implements View.OnClickListener {
        /**
         * Set on every bind from executeBindings, so a click always uses the view model that was
         * bound last.
         */
        public MineViewModel value;

        @Override
        public void onClick(View arg0) {
            MineViewModel viewModel = value;
            // The login state is read at click time rather than at bind time, and only an exact
            // TRUE opens the profile; false or null goes to login and logs the sign-in event.
            if (Boolean.TRUE.equals(viewModel.getLoginState().getValue())) {
                LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
                handler.clickHandler.goProfile(arg0.getContext(), false);
            } else {
                LoginMsgHandler handler = LoginMsgHandler.getMsgHandler();
                handler.clickHandler.goLogin(arg0.getContext());
                MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_signin");
            }
        }
    }
    /* dirty flags
        0x1L: vm.loginState
        0x2L: vm.unlockState
        0x4L: vm.nickName
        0x8L: vm.avatarUrl
        0x10L: adapterItem
        0x20L: vm
        0x40L: invalidate all
    */
}
