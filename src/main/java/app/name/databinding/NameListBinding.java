/*
 * Binds a NameListViewModel and a NameListFragment.ListItemBinder to a list screen header. The
 * count text goes to mTitleText and the sort type's name to mboundView3, and taps on mboundView3
 * and mSubtitleText call into the handler. Two LiveData values of the view model are observed as
 * local fields 0 and 1, and their changes set bits 0x1 and 0x2 through onFieldChange. setVariable
 * sets 0x4 for the handler and 0x8 for the view model, and invalidateAll sets 0x10.
 * executeBindings masks these bits so that it refreshes only the affected text.
 */
package app.name.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import name.list.ui.NameListFragment;
import oms.mmc.liba_base.view.EmptyView;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel;
import oms.mmc.liba_name.generated.callback.OnClickListener;
import oms.mmc.liba_pay.BottomGuidePayView;
import oms.mmc.liba_pay.common.CommonEnum;

public class NameListBinding extends NameListBindingBase implements OnClickListener.Listener {

    /**
     * Six ids map into slots 4 to 9, after the root (0) and the three bound text views (1 to 3),
     * for ten slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.NameList_clTopTip, 4);
        sViewsWithIds.put(R.id.NameList_refreshLayout, 5);
        sViewsWithIds.put(R.id.NameList_rlList, 6);
        sViewsWithIds.put(R.id.NameList_emptyView, 7);
        sViewsWithIds.put(R.id.NameList_guideBuyView, 8);
        sViewsWithIds.put(R.id.NameList_sortWindowShadow, 9);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView mboundView3;
    public final View.OnClickListener sortClickListener;
    public final View.OnClickListener shadowClickListener;

    public NameListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData registrations made in
        // executeBindings. mboundView3 is taken from slot 2, while mSubtitleText comes from slot
        // 3.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[4]
                , (EmptyView) bindings[7]
                , (BottomGuidePayView) bindings[8]
                , (SmartRefreshLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (View) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mTitleText.setTag(null);
        this.mSubtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        this.sortClickListener = new OnClickListener(this, 1);
        this.shadowClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 3 stores the handler and sets 0x4; id 13 stores the view model and sets 0x8; any
        // other id returns false. executeBindings never tests 0x4, since the handler is read only
        // when a tap happens.
        if (3 == variableId) {
            this.mFragmentHandler = (NameListFragment.ListItemBinder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            if (13 != variableId) {
                return false;
            }
            this.mViewModel = (NameListViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortType(fieldId);
            case 1 :
                return onChangeViewModelCountText(fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit and returns true; other field ids return
     * false.
     */
    private boolean onChangeViewModelSortType(int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountText(int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NameListViewModel viewModel = mViewModel;
        String viewModelSortTypeGetTypeName = null;
        SpannableString viewModelCountTextValue = null;

        // 0x1b is the union of the two inner masks. 0x19 (sort LiveData, view model, full)
        // refreshes the sort name, and 0x1a (count LiveData, view model, full) refreshes the
        // count. Example: a count change sets 0x2, and 0x2 & 0x19 is 0, so only the title is
        // rewritten. A new view model sets 0x8, which hits both masks.
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        LiveData<CommonEnum.SortType> viewModelSortType = null;
                        if (viewModel != null) {
                            viewModelSortType = viewModel.getSortType();
                        }
                        // Points local field 0 at the current view model's LiveData, or at null
                        // when there is none. Later changes of that LiveData then come back
                        // through onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelSortType);

                        CommonEnum.SortType viewModelSortTypeValue = null;
                        if (viewModelSortType != null) {
                            viewModelSortTypeValue = viewModelSortType.getValue();
                        }
                        // A null view model, LiveData or value leaves the sort name null, and the
                        // view then shows null text.
                        if (viewModelSortTypeValue != null) {
                            viewModelSortTypeGetTypeName = viewModelSortTypeValue.getTypeName();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        LiveData<SpannableString> viewModelCountText = null;
                        if (viewModel != null) {
                            viewModelCountText = viewModel.getCountText();
                        }
                        // The same registration for local field 1, feeding
                        // onChangeViewModelCountText.
                        updateLiveDataRegistration(1, viewModelCountText);

                        if (viewModelCountText != null) {
                            viewModelCountTextValue = viewModelCountText.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, viewModelCountTextValue);
        }
        // the click listeners are attached only on the initial binding
        if ((dirtyFlags & 0x10L) != 0) {
            this.mSubtitleText.setOnClickListener(this.shadowClickListener);
            this.mboundView3.setOnClickListener(this.sortClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSortTypeGetTypeName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                NameListFragment.ListItemBinder fragmentHandler = mFragmentHandler;
                NameListViewModel viewModel = mViewModel;
                if (fragmentHandler != null && viewModel != null) {
                    LiveData<CommonEnum.SortType> viewModelSortType = viewModel.getSortType();
                    if (viewModelSortType != null) {
                        CommonEnum.SortType viewModelSortTypeValue = viewModelSortType.getValue();
                        if (viewModelSortTypeValue != null) {
                            fragmentHandler.showSortWindow(viewModelSortTypeValue.getType());
                        }
                    }
                }
                break;
            }
            case 2: {
                NameListFragment.ListItemBinder fragmentHandler = mFragmentHandler;
                if (fragmentHandler != null) {
                    fragmentHandler.toSelectFragment();
                }
                break;
            }
        }
    }
}
