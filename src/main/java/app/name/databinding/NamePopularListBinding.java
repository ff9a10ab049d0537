/*
 * Binds the popular name list layout to a PopularListPlaceholder handler and turns clicks on the
 * two tabs and the tip text into work on the handler's fragment. The constructor maps nine view
 * slots, creates one click listener per source id and invalidates everything, and the first
 * executeBindings pass then attaches the listeners. Each click comes back through
 * _internalCallbackOnClick, which picks a private method by source id. Those methods read mHandler
 * at that moment and then either restyle the tab texts and refresh the fragment's view model, or
 * log an analytics event and either reload the list or open the NamePopularBuyDialog.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import app.popular.ui.PopularNameListFragment;
import app.ui.base.BaseRvRefreshFragment;
import oms.mmc.liba_base.BaseApplication;
import oms.mmc.liba_base.view.EmptyView;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.dialog.NamePopularBuyDialog;
import oms.mmc.liba_name.function.popular.ui.NamePopularListFragmentBuyDialogFunc;
import oms.mmc.liba_name.function.popular.ui.NamePopularListFragmentBuyDialogVip;
import oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel;
import oms.mmc.liba_name.generated.callback.OnClickListener;
import oms.mmc.liba_pay.BottomGuidePayView;
import oms.mmc.liba_pay.common.CommonEnum;
import oms.mmc.liba_pay.manager.UnlockManager;

public class NamePopularListBinding extends NamePopularListBaseBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 4 to 8 of the nine-slot array; slots 1 to 3 are the tabs
        // and the tip view that get listeners, and slot 0 is rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.NamePopularList_clTopTip, 4);
        sViewsWithIds.put(R.id.NamePopularList_refreshLayout, 5);
        sViewsWithIds.put(R.id.NamePopularList_rlList, 6);
        sViewsWithIds.put(R.id.NamePopularList_emptyView, 7);
        sViewsWithIds.put(R.id.NamePopularList_guideBuyView, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tipView;
    // listeners
    @Nullable
    public final View.OnClickListener tabFemaleListener;
    @Nullable
    public final View.OnClickListener buyListener;
    @Nullable
    public final View.OnClickListener tabMaleListener;

    public NamePopularListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // the view tree is mapped once and shared by the super call and the fields
    private NamePopularListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the top tip, empty view, guide view, refresh layout and list from
        // slots 4 to 8, and the female and male tabs from slots 2 and 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (EmptyView) bindings[7]
            , (BottomGuidePayView) bindings[8]
            , (SmartRefreshLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.femaleTab.setTag(null);
        this.maleTab.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipView = (TextView) bindings[3];
        this.tipView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These source ids must match the cases in _internalCallbackOnClick: 1 is the male tab, 2
        // the female tab and 3 the tip view.
        this.tabFemaleListener = new OnClickListener(this, 2);
        this.buyListener = new OnClickListener(this, 3);
        this.tabMaleListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests, so invalidation is what attaches
                // the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setHandler and id 13 is also accepted; any other id returns false.
        if (3 == variableId) {
            setHandler((PopularNameListFragment.PopularListPlaceholder) variable);
        }
        else if (13 == variableId) {
            // the view model variable is accepted but not bound by this layout
            NamePopularListViewModel viewModel = (NamePopularListViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable PopularNameListFragment.PopularListPlaceholder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 makes a rebind pending, but executeBindings does not test it, because the
            // handler is read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout registers no observable fields, so every change report returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock so that bits set by a concurrent setHandler
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are set only on a full invalidation; a pass caused by setHandler alone (flags
        // 0x1, and 0x1 & 0x4 is 0) leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.femaleTab.setOnClickListener(tabFemaleListener);
            this.maleTab.setOnClickListener(tabMaleListener);
            this.tipView.setOnClickListener(buyListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Unknown source ids fall through and do nothing.
        switch(sourceId) {
            case 1: {
                handlerOnPopularMaleSelected();
                break;
            }
            case 2: {
                handlerOnPopularFemaleSelected();
                break;
            }
            case 3: {
                handlerOnBuyClick();
                break;
            }
        }
    }
    /**
     * Does nothing while mHandler is null; otherwise it makes the male text bold (style 1) in
     * base_main_color_red at 16 dip and the female text normal (style 0) in black at 14 dip, then
     * sets the gender to MALE and refreshes.
     */
    private void handlerOnPopularMaleSelected() {
        // handler
        PopularNameListFragment.PopularListPlaceholder handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvMale)).setTypeface(null, 1);
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvFemale)).setTypeface(null, 0);
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvMale))
                    .setTextColor(handler.fragment.getResources().getColor(R.color.base_main_color_red));
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvFemale))
                    .setTextColor(handler.fragment.getResources().getColor(R.color.base_main_text_color_black));
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvMale)).setTextSize(1, 16.0F);
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvFemale)).setTextSize(1, 14.0F);
            // The gender is stored before refreshData is called, so the refresh runs after the new
            // gender is in place.
            NamePopularListViewModel viewModel = PopularNameListFragment.viewModelOf(handler.fragment);
            viewModel.setGender(CommonEnum.GenderType.MALE);
            PopularNameListFragment.viewModelOf(handler.fragment).refreshData();
        }
    }
    /**
     * Mirror of handlerOnPopularMaleSelected, with the two text views swapped and the gender set
     * to FEMALE.
     */
    private void handlerOnPopularFemaleSelected() {
        // handler
        PopularNameListFragment.PopularListPlaceholder handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvFemale)).setTypeface(null, 1);
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvMale)).setTypeface(null, 0);
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvFemale))
                    .setTextColor(handler.fragment.getResources().getColor(R.color.base_main_color_red));
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvMale))
                    .setTextColor(handler.fragment.getResources().getColor(R.color.base_main_text_color_black));
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvFemale)).setTextSize(1, 16.0F);
            ((TextView) handler.fragment.findCachedViewById(R.id.NamePopularList_tvMale)).setTextSize(1, 14.0F);
            NamePopularListViewModel viewModel = PopularNameListFragment.viewModelOf(handler.fragment);
            viewModel.setGender(CommonEnum.GenderType.FEMALE);
            PopularNameListFragment.viewModelOf(handler.fragment).refreshData();
        }
    }
    /**
     * A null mHandler means the click is ignored, with no analytics event and no dialog.
     */
    private void handlerOnBuyClick() {
        // handler
        PopularNameListFragment.PopularListPlaceholder handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // analytics event depends on the list type shown by the fragment
            int listType = handler.fragment.getDataType();
            // Data types 0, 1 and 2 each send their own event name; any other value sends none,
            // but the unlock check below still runs.
            if (listType != 0) {
                if (listType != 1) {
                    if (listType == 2) {
                        MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_liuxingduyin_list_redupaiming");
                    }
                } else {
                    MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_liuxingyongzi_redupaiming");
                }
            } else {
                MobclickAgent.onEvent(BaseApplication.getContext(), "V1_0_liuxingmingzi_list_redupaiming");
            }
            UnlockManager.Companion companion = UnlockManager.Companion;
            UnlockManager manager = UnlockManager.getInstance();
            // Either the all-unlocked flag or getUnlockedProduct2 is enough: the view model goes
            // back to page 0 and reloads instead of showing the dialog.
            if (manager.getAllUnlocked() || manager.getUnlockedProduct2()) {
                BaseRvRefreshFragment fragment = handler.fragment;
                ((NamePopularListViewModel) fragment.getViewModel()).setPage(0);
                ((NamePopularListViewModel) fragment.getViewModel()).refreshData();
            } else {
                // Without an unlock, the dialog is built with NamePopularListFragmentBuyDialogVip
                // and NamePopularListFragmentBuyDialogFunc for this fragment and shown on its
                // child fragment manager, tagged with the dialog's simple class name.
                PopularNameListFragment fragment = handler.fragment;
                new NamePopularBuyDialog(new NamePopularListFragmentBuyDialogVip(fragment),
                        new NamePopularListFragmentBuyDialogFunc(fragment))
                        .show(fragment.getChildFragmentManager(), NamePopularBuyDialog.class.getSimpleName());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
