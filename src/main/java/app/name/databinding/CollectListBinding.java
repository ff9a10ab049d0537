/*
 * Drives a collection list screen: the view model's collectState LiveData decides whether the list
 * or the empty state shows, and two add texts open an add dialog. Setting the fragment or the view
 * model records a bit in mDirtyFlags and requests a rebind. executeBindings registers the LiveData
 * as local field 0, so its later changes come back through onFieldChange and set bit 0x1. Click
 * listeners are created once in the constructor and attached only on a full refresh. Both route to
 * _internalCallbackOnClick, which reads the current fragment at click time.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;

import app.core.databinding.ViewUtils;
import androidx.lifecycle.LiveData;
import oms.mmc.liba_base.BaseApplication;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_base.view.EmptyView;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.collect.ui.NameCollectListFragment;
import oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel;
import oms.mmc.liba_name.generated.callback.OnClickListener;

public class CollectListBinding extends CollectListBindingBase implements OnClickListener.Listener {

    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final TextView emptyAddText;
    public final TextView listAddText;
    public final View.OnClickListener listAddClickListener;
    public final View.OnClickListener emptyAddClickListener;

    public CollectListBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are collected; sViewsWithIds places the top bar, which has an id, at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CollectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
            (EmptyView) bindings[2],
            (RecyclerView) bindings[1],
            (CommonTopBarView) bindings[5]);
        this.mEmptyView.setTag(null);
        this.mRecyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyAddText = (TextView) bindings[3];
        this.emptyAddText.setTag(null);
        this.listAddText = (TextView) bindings[4];
        this.listAddText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These numbers are the source ids that _internalCallbackOnClick switches on: 1 for the
        // empty-state add text and 2 for the list add text.
        this.listAddClickListener = new OnClickListener(this, 2);
        this.emptyAddClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        NameCollectViewModel viewModel = this.mViewModel;

        // 0xd is the collectState, view-model and invalidate-all bits (0x1, 0x4, 0x8); the
        // fragment bit 0x2 is left out because no view shows fragment data.
        long DA = dirtyFlags & 0xd;

        boolean DK = false;
        boolean DE = false;

        long DH = dirtyFlags & 0x8;

        if (DA != 0) {
            // read viewModel.collectState
            LiveData<Boolean> collectState = null;
            if (viewModel != null) {
                collectState = viewModel.getCollectState();
            }
            // Registering again on each pass swaps the observed LiveData when the view model
            // changes; with a null view model, null is passed and nothing is observed.
            updateLiveDataRegistration(0, collectState);

            // safeUnbox turns a null LiveData or a null value into false, so with no view model or
            // no value yet the list is hidden, and the empty state, the empty add text and the
            // white background show.
            boolean value1 = safeUnbox(collectState != null ? collectState.getValue() : null);
            boolean notValue1 = safeUnbox(!value1);


            DK = value1;
            DE = notValue1;
        }


        if (DA != 0){
            ViewUtils.setViewVisible(this.mEmptyView, DE);
            ViewUtils.setViewVisible(this.mRecyclerView, DK);
            // page background while the list is shown, plain white otherwise
            View nameView = this.rootLayout;
            if (DK) {
                nameView.setBackgroundResource(R.drawable.base_page_background);
            } else {
                nameView.setBackgroundColor(-1);
            }
            ViewUtils.setViewVisible(this.emptyAddText, DE);
            ViewUtils.setViewVisible(this.listAddText, DK);
        }
        // Listeners are set only on the invalidate-all pass, since they never change after
        // construction.
        if (DH != 0){
            this.emptyAddText.setOnClickListener(this.emptyAddClickListener);
            this.listAddText.setOnClickListener(this.listAddClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelCollectState((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelCollectState(LiveData ViewModelCollectState
        , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 alone still matches the 0xd mask, so a new collectState value refreshes
                // visibility and background without touching the listeners.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.mFragment = (NameCollectListFragment.CollectEmptyItemBinder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (13 == variableId) {
            this.mViewModel = (NameCollectViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
            // Both add texts do the same thing; if no fragment binder has been set, the click is
            // ignored and no event is logged.
            case 2: {
                NameCollectListFragment.CollectEmptyItemBinder fragment = this.mFragment;
                boolean hasFragment = fragment != null;
                if (hasFragment){
                    NameCollectListFragment.showAddCollectDialog(fragment.fragment);
                    MobclickAgent.onEvent(BaseApplication.getAppContext(), "V1_0_mine_collection_tianjia");
                }
                break;
            }
        }
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Collect_topBar, 5);
    }
}
