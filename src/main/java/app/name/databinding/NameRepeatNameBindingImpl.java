/*
 * Binds the repeat-name screen: it maps the root, recycler view, top bar and empty view, and feeds
 * the adapter, the view model's results list and the AnalysisData status into the recycler view.
 * Setters and the results LiveData set bits in dirtyFlags and request a rebind; executeBindings
 * snapshots and clears the bits, then runs only the steps those bits select. It follows the same
 * flow as the analysis screen binding but has no included layout.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.core.databinding.RecyclerViewUtils;
import app.binding.core.AnalysisData;
import app.binding.core.BindingListAdapter;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_base.view.EmptyView;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel;

public class NameRepeatNameBindingImpl extends NameRepeatNameBaseBinding {

    public final ConstraintLayout rootLayout;
    // 1: results LiveData, 2: adapter, 4: view model, 8: analysis status, 16: everything
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slot 2 (top bar) and slot 3 (empty view); slot 0 is the root and slot 1
        // the recycler view.
        sViewsWithIds.put(R.id.Name_repeat_name_top_bar, 2);
        sViewsWithIds.put(R.id.Name_repeat_name_ev, 3);
    }

    public NameRepeatNameBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four slots and no included layouts, hence null for the includes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private NameRepeatNameBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // One locally observed field: the results LiveData registered at id 0 in executeBindings.
        super(dataBindingComponent, view, 1, (EmptyView) views[3], (RecyclerView) views[1], (CommonTopBarView) views[2]);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-rebind bit so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        // Only local field 0 with change id 0 marks the results bit; any other call returns false
        // and triggers no rebind.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids 1, 13 and 7 set bits 2, 4 and 8; an unknown id returns false and changes nothing.
        if (1 == i) {
            this.analysisData = (BindingListAdapter) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (13 == i) {
            this.viewModel = (NameRepeatNameViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else if (7 == i) {
            this.analysisStatus = (AnalysisData) obj;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BindingListAdapter bindingListAdapter = this.analysisData;
        NameRepeatNameViewModel nameRepeatNameViewModel = this.viewModel;
        AnalysisData analysisData = this.analysisStatus;
        // Example: a pass after invalidateAll has flags 16, so every mask (18, 21, 24) is non-zero
        // and all three steps run; after a results change the flags are 1, so only the list step
        // runs.
        long adapterFlags = flags & 18;
        long listFlags = flags & 21;
        List list = null;
        if (listFlags != 0) {
            LiveData liveData;
            if (nameRepeatNameViewModel != null) {
                liveData = nameRepeatNameViewModel.getResultsLiveData();
            } else {
                liveData = null;
            }
            // Re-pointed at the current view model's results LiveData each time the model or full
            // bit is set, so later changes reach onFieldChange.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                list = (List) liveData.getValue();
            }
        }
        long statusFlags = flags & 24;
        if (adapterFlags != 0) {
            RecyclerViewUtils.setAdapterSafely(this.recyclerView, bindingListAdapter);
        }
        if (statusFlags != 0) {
            RecyclerViewUtils.addItemDecorationIfAbsent(this.recyclerView, analysisData);
        }
        if (listFlags != 0) {
            RecyclerViewUtils.updateAdapterData(this.recyclerView, list);
        }
    }
}
