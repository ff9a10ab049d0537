/*
 * Binds an analysis screen: it maps the inflated views into fields, holds a list adapter, a view
 * model and an AnalysisData status, and pushes them into the recycler view and an included
 * top-name binding. Setters and list changes set bits in dirtyFlags and request a rebind;
 * executeBindings then snapshots the bits and runs only the steps tied to them. The included
 * topNameInfo binding shares this binding's view model, lifecycle owner, invalidation and pending
 * checks.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.core.databinding.RecyclerViewUtils;
import app.binding.core.AnalysisData;
import app.binding.core.BindingListAdapter;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel;

public class NameAnalysisBindingImpl extends NameAnalysisBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final CoordinatorLayout coordinatorLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final NameAnalysisTopNameBaseBinding topNameInfo;
    // 1: list LiveData, 2: adapter, 4: view model, 8: analysis status, 16: everything
    public long dirtyFlags = -1L;

    static {
        // Seven view slots; the collapsing toolbar in slot 1 hosts one included layout, and that
        // layout's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"name_view_part_analysis_top_name_info"}, new int[]{3}, new int[]{R.layout.name_view_part_analysis_top_name_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Analysis_appBarLayout, 4);
        sViewsWithIds.put(R.id.Analysis_topBar, 5);
        sViewsWithIds.put(R.id.Analysis_tabLayout, 6);
    }

    public NameAnalysisBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private NameAnalysisBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The 1 matches the single locally observed field, the LiveData registered at id 0 in
        // executeBindings; slots 4, 2, 6 and 5 go to the base constructor.
        super(dataBindingComponent, view, 1, (AppBarLayout) views[4], (RecyclerView) views[2], (TabLayout) views[6], (CommonTopBarView) views[5]);
        this.recyclerView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) views[0];
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) views[1];
        this.collapsingToolbar.setTag(null);
        this.topNameInfo = (NameAnalysisTopNameBaseBinding) views[3];
        if (this.topNameInfo != null) {
            setContainedBinding(this.topNameInfo);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only local field 0, the list LiveData, is observed; a change from it with id 0 sets bit
        // 1 and returns true, and anything else returns false.
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes its LiveData under the same
        // lifecycle.
        this.topNameInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Each known id stores the value, sets its own bit and requests a rebind; other ids return
        // false, so the caller knows this layout lacks that variable.
        if (1 == i) {
            this.analysisData = (BindingListAdapter) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (13 == i) {
            this.viewModel = (NameAnalysisViewModel) obj;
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // Cascades so the included binding also redoes everything on the next pass.
        this.topNameInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.topNameInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reads and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BindingListAdapter bindingListAdapter = this.analysisData;
        NameAnalysisViewModel nameAnalysisViewModel = this.viewModel;
        AnalysisData analysisData = this.analysisStatus;
        // 18 is adapter (2) or full (16); 21 is list (1), view model (4) or full; 24 is status (8)
        // or full. Example: after only setVariable(13, vm) the flags are 4, so just the list step
        // and the topNameInfo step (mask 20) run.
        long adapterFlags = flags & 18;
        long listFlags = flags & 21;
        List list = null;
        if (listFlags != 0) {
            LiveData liveData;
            if (nameAnalysisViewModel != null) {
                liveData = nameAnalysisViewModel.analysisListLiveData;
            } else {
                liveData = null;
            }
            // Re-registers id 0 on the current view model's LiveData, so onFieldChange follows
            // whichever view model is bound now.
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
            // Comes after the adapter step, so when both are dirty the list is handed over after
            // the new adapter.
            RecyclerViewUtils.updateAdapterData(this.recyclerView, list);
        }
        if ((flags & 20) != 0) {
            this.topNameInfo.setViewModel(nameAnalysisViewModel);
        }
        // Runs the included binding's pending work in this same pass, after it received the view
        // model.
        executeBindingsOn(this.topNameInfo);
    }
}
