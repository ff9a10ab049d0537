/*
 * Binds a GraphBean to a layout that holds an included chart binding, a title view and a
 * description view. setGraph stores the bean, marks a dirty bit and requests a rebind.
 * executeBindings later copies the bean's remark and decString into the two text views, passes
 * visibility flags based on whether each is null, and hands the bean to the included binding
 * before running that binding's own pending work. The dirty bits are guarded by synchronizing on
 * this, and invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the included
 * binding.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.databinding.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.GraphBean;

public class BarChartWithTitleBindingImpl extends BarChartBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;
    /**
     * Dirty bits: 0x1 means the included chart binding reported a change, 0x2 means the graph was
     * set, and 0x4 means everything was invalidated. The starting value -1 is replaced by 0x4 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final AppCompatTextView textView;

    static {
        // Four binding slots, as the private constructor reads them: 0 the root, 1 the title, 2
        // the description and 3 the included chart binding. No view is found by id alone, so
        // sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"name_analysis_bar_chart_with_title"}, new int[]{3}, new int[]{R.layout.name_analysis_bar_chart_with_title});
        sViewsWithIds = null;
    }
    public BarChartWithTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BarChartWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included chart binding is observed as local field 0,
        // which onFieldChange maps to dirty bit 0x1.
        super(bindingComponent, root, 1
            , (GraphBindingBase) bindings[3], (AppCompatTextView) bindings[1]);
        // Clears the layout tags that mapBindings used to find these views.
        this.title.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (AppCompatTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock, so a setGraph arriving during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String graphDecString = null;
        String graphRemark = null;
        boolean hasDecString = false;
        boolean hasRemark = false;
        GraphBean graph = mGraph;

        // The mask 0x6 covers a new graph (0x2) or invalidateAll (0x4). A change reported only by
        // the included binding (0x1) skips these view updates and reaches only executeBindingsOn
        // below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (graph != null) {
                // read graph.decString
                graphDecString = graph.getDecString();
                // read graph.remark
                graphRemark = graph.getRemark();
            }
            // A null graph leaves both strings null, so both flags are false. For example, remark
            // "A" with a null decString gives the title "A" with flag true, and gives the
            // description view null text with flag false.
            hasDecString = graphDecString != null;
            hasRemark = graphRemark != null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.chartInclude.setGraph(graph);
            TextViewBindingAdapter.setText(this.title, graphRemark);
            ViewUtils.setViewVisible(this.title, hasRemark);
            TextViewBindingAdapter.setText(this.textView, graphDecString);
            ViewUtils.setViewVisible(this.textView, hasDecString);
        }
        // Runs on every pass, whatever the bits, so the included binding's pending work is flushed
        // after it has been given the graph.
        executeBindingsOn(this.chartInclude);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.chartInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the bits to 0x4 alone, which executeBindings treats like a new graph, and invalidates
     * the included binding as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.chartInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChartInclude((GraphBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 counts as a change to the whole included binding. It only marks 0x1, which
     * makes this binding report pending work without rewriting its own views.
     */
    private boolean onChangeChartInclude(GraphBindingBase ChartInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.chartInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 6 is the graph. Any other id is left unset and reported by returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setGraph((GraphBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before marking 0x2 so the next executeBindings reads it, then notifies
     * observers of property 6 and asks for a rebind.
     */
    @Override
    public void setGraph(GraphBean Graph) {
        this.mGraph = Graph;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
