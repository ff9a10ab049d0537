/*
 * Binds an analysis section: a title string goes to the included title-line binding, a
 * BindingListAdapter is installed on the recycler, and the analysis bean's dec list becomes that
 * adapter's data. Each setter sets one bit in mDirtyFlags (0x2 title, 0x4 adapter, 0x8 bean) and
 * requests a rebind. invalidateAll sets 0x10, which every mask below includes. executeBindings
 * applies only the parts whose bits are set and then always runs the nested title binding;
 * hasPendingBindings and invalidateAll also pass through to that child.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.core.BindingListAdapter;
import app.core.databinding.RecyclerViewUtils;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean;

public class NameAnalysisImplicationBinding extends NameAnalysisBindingBase {

    /**
     * Describes one included layout, registered in the static block, so that mapBindings can build
     * the title binding at index 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public NameAnalysisImplicationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NameAnalysisImplicationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
            (AppCompatImageView) bindings[3],
            (RecyclerView) bindings[1],
            (AppCompatTextView) bindings[4],
            (TitleLineBindingBase) bindings[2]);
        this.mRecycler.setTag(null);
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
        String title = this.mTitle;
        BindingListAdapter data = this.mData;
        NameCommonTitleListDecAnalysisBean decAnalysis = this.mDecAnalysis;
        List<String> decAnalysisDec = null;

        // Example: after setTitle alone the flags are 0x2, so DA is 0x2, DB and DC are 0, and only
        // the title is pushed; after invalidateAll (0x10) all three masks are nonzero.
        long DA = dirtyFlags & 0x12;

        long DB = dirtyFlags & 0x14;

        long DC = dirtyFlags & 0x18;

        if (DC != 0){
            // read decAnalysis.dec
            if (decAnalysis != null){
                decAnalysisDec = decAnalysis.getDec();
            }
        }

        // The adapter is set before the data update, so when both bits are dirty the new dec list
        // goes to the new adapter rather than the old one.
        if (DB != 0){
            RecyclerViewUtils.setAdapterSafely(this.mRecycler, data);
        }
        if (DC != 0){
            RecyclerViewUtils.updateAdapterData(this.mRecycler, decAnalysisDec);
        }
        if (DA != 0){
            this.mTitleView.setTitle(title);
        }
        // Runs on every pass, even when none of this binding's bits were set, so pending changes
        // in the title binding are applied along with this one.
        executeBindingsOn(this.mTitleView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidating the child as well makes a full refresh redraw the title layout, not just
        // this binding's views.
        mTitleView.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((TitleLineBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleView(TitleLineBindingBase TitleView, int fieldId) {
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
        if (12 == variableId) {
            setTitle((String) variable);
        } else if (1 == variableId) {
            setData((BindingListAdapter) variable);
        } else if (8 == variableId) {
            setDecAnalysis((NameCommonTitleListDecAnalysisBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so any LiveData it observes follows
        // this screen's lifecycle.
        mTitleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setData(BindingListAdapter Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDecAnalysis(NameCommonTitleListDecAnalysisBean DecAnalysis) {
        this.mDecAnalysis = DecAnalysis;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    static {
        sIncludes.setIncludes(0, new String[]{"name_analysis_item_title_layout"}, new int[]{2},
                new int[]{R.layout.name_analysis_item_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_implication_bg, 3);
        sViewsWithIds.put(R.id.Name_implication_label, 4);
    }
}
