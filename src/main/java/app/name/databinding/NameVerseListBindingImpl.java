/*
 * Binds the verse list screen: the recycler gets an adapter, an item decoration built from the
 * AnalysisData helper, and the list held by the view model's verseListLiveData. setVariable stores
 * the adapter (bit 0x2), the view model (0x4) or the helper (0x8) and requests a rebind. A change
 * in the observed LiveData sets 0x1, and invalidateAll sets 0x10. executeBindings takes and clears
 * the bits and applies only the parts whose mask matches, in the order adapter, decoration, then
 * data.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.core.AnalysisData;
import app.binding.core.BindingListAdapter;
import app.core.databinding.RecyclerViewUtils;
import androidx.lifecycle.LiveData;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel;

public class NameVerseListBindingImpl extends NameVerseListBinding {
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    public NameVerseListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are collected; sViewsWithIds places the top bar, the background text and the
        // bottom view, which have ids, at indices 2, 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NameVerseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
            (View) bindings[4],
            (AppCompatTextView) bindings[3],
            (RecyclerView) bindings[1],
            (CommonTopBarView) bindings[2]);
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        BindingListAdapter adapter = this.adapter;
        NameVerseListViewModel viewModel = this.viewModel;
        AnalysisData helper = this.helper;

        long DA = dirtyFlags & 0x12;

        // 0x15 is the LiveData, view-model and invalidate-all bits, so a new view model and a new
        // list value both reach updateAdapterData. For example, a LiveData change alone (flags
        // 0x1) leaves DA and DC at zero and updates only the data.
        long DB = dirtyFlags & 0x15;

        long DC = dirtyFlags & 0x18;

        List list = null;

        if (DB != 0) {
            // read viewModel.verseListLiveData
            LiveData verseListLiveData = null;
            if (viewModel != null) {
                verseListLiveData = viewModel.getVerseListLiveData();
            }
            // Registering the LiveData as local field 0 ties its changes to onFieldChange case 0;
            // a null view model passes null and nothing is observed.
            updateLiveDataRegistration(0, verseListLiveData);


            if (verseListLiveData != null) {
                // read viewModel.verseListLiveData.getValue()
                list = (List) verseListLiveData.getValue();
            }
        }

        if (DA != 0){
            // Setting the adapter first means that on a full refresh the data below is delivered
            // to the newly installed adapter.
            RecyclerViewUtils.setAdapterSafely(this.recyclerView, adapter);
        }
        if (DC != 0){
            // Runs only when the helper bit or the invalidate-all bit is set.
            RecyclerViewUtils.addItemDecorationIfAbsent(this.recyclerView, helper);
        }
        if (DB != 0){
            RecyclerViewUtils.updateAdapterData(this.recyclerView, list);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelVerseListLiveData((LiveData) object,
                    fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelVerseListLiveData(LiveData ViewModelVerseListLiveData
        , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts ids 1, 13 and 7; any other id returns false and changes nothing.
        if (1 == variableId) {
            this.adapter = (BindingListAdapter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (13 == variableId) {
            this.viewModel = (NameVerseListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        } else if (7 == variableId) {
            this.helper = (AnalysisData) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_verse_list_top_bar, 2);
        sViewsWithIds.put(R.id.Name_verse_list_bg, 3);
        sViewsWithIds.put(R.id.Name_bottom, 4);
    }
}
