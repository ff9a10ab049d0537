/*
 * Binds a GraphBean to a layout made of one label and five included bar-chart bindings. The title
 * goes to mLabelText, and bean i goes to bar i+1. setGraph or setVariable stores the bean and sets
 * a dirty bit, and requestRebind leads to executeBindings. executeBindings snapshots and clears
 * mDirtyFlags under the lock, then pushes values into the label and the child bindings. Bits 0x1
 * to 0x10 record changes reported by mBar1 to mBar5, 0x20 a new graph and 0x40 a full
 * invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner each reach all five
 * children, so the group acts as one binding.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;

import app.core.databinding.ViewUtils;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.BarChartBean;
import oms.mmc.liba_name.bean.GraphBean;

public class GraphBinding extends GraphBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll overwrites it with 0x40
     * before any pass runs. Every read and write in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    static {
        // The includes belong to slot 0, the root. The five copies of the bar-chart layout land in
        // slots 2 to 6, in that order, and the constructor passes them to the superclass in the
        // same order.
        sIncludes.setIncludes(0
            , new String[] {"name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout"}
            , new int[] {2, 3, 4, 5, 6}
            , new int[] {R.layout.name_analysis_bar_chart_layout, R.layout.name_analysis_bar_chart_layout, R.layout.name_analysis_bar_chart_layout, R.layout.name_analysis_bar_chart_layout, R.layout.name_analysis_bar_chart_layout});
        sViewsWithIds = null;
    }

    public GraphBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns the seven-slot array that the private
        // constructor casts into typed fields. A slot holding another view type fails there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GraphBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count and matches the five onFieldChange cases, 0 to 4, one per
        // child bar binding.
        super(bindingComponent, root, 5
                , (BarChartItemBindingBase) bindings[2]
                , (BarChartItemBindingBase) bindings[3]
                , (BarChartItemBindingBase) bindings[4]
                , (BarChartItemBindingBase) bindings[5]
                , (BarChartItemBindingBase) bindings[6]
                , (AppCompatTextView) bindings[1]
        );
        this.mLabelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x40, which lies inside the 0x60 mask, so the first pass fills every
        // bar and the label even if setGraph is never called. With mGraph null, all five bars are
        // hidden and the label gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x40L;
        }
        mBar1.invalidateAll();
        mBar2.invalidateAll();
        mBar3.invalidateAll();
        mBar4.invalidateAll();
        mBar5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mBar1.hasPendingBindings()) {
            return true;
        }
        if (mBar2.hasPendingBindings()) {
            return true;
        }
        if (mBar3.hasPendingBindings()) {
            return true;
        }
        if (mBar4.hasPendingBindings()) {
            return true;
        }
        if (mBar5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mBar1.setLifecycleOwner(lifecycleOwner);
        mBar2.setLifecycleOwner(lifecycleOwner);
        mBar3.setLifecycleOwner(lifecycleOwner);
        mBar4.setLifecycleOwner(lifecycleOwner);
        mBar5.setLifecycleOwner(lifecycleOwner);
    }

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

    @Override
    public void setGraph(GraphBean Graph) {
        this.mGraph = Graph;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar1((BarChartItemBindingBase) object, fieldId);
            case 1 :
                return onChangeBar2((BarChartItemBindingBase) object, fieldId);
            case 2 :
                return onChangeBar3((BarChartItemBindingBase) object, fieldId);
            case 3 :
                return onChangeBar4((BarChartItemBindingBase) object, fieldId);
            case 4 :
                return onChangeBar5((BarChartItemBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the child's bit and returns true. These bits keep
     * hasPendingBindings true until the next pass clears them, but executeBindings does not test
     * them.
     */
    private boolean onChangeBar1(BarChartItemBindingBase Bar1, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBar2(BarChartItemBindingBase Bar2, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBar3(BarChartItemBindingBase Bar3, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBar4(BarChartItemBindingBase Bar4, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBar5(BarChartItemBindingBase Bar5, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot-and-clear happens under the lock. A setGraph arriving during the pass
        // therefore sets a fresh bit and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one bean even if setGraph runs meanwhile.
        GraphBean graph = mGraph;
        String graphTitle = null;
        BarChartBean graphBarChartBean3 = null;
        boolean graphBarChartBean0JavaLangObjectNull = false;
        boolean graphBarChartBean1JavaLangObjectNull = false;
        boolean graphBarChartBean2JavaLangObjectNull = false;
        BarChartBean graphBarChartBean0 = null;
        BarChartBean graphBarChartBean4 = null;
        BarChartBean graphBarChartBean2 = null;
        boolean graphBarChartBean3JavaLangObjectNull = false;
        boolean graphBarChartBean4JavaLangObjectNull = false;
        BarChartBean graphBarChartBean1 = null;

        // 0x60 covers a new graph (0x20) and a full invalidation (0x40); bar-change bits alone
        // skip this block. With a null graph, every bean and the title stay null.
        if ((dirtyFlags & 0x60L) != 0) {
                    if (graph != null) {
                        graphBarChartBean4 = graph.getBarChartBean(4);
                        graphTitle = graph.getTitle();
                        graphBarChartBean3 = graph.getBarChartBean(3);
                        graphBarChartBean2 = graph.getBarChartBean(2);
                        graphBarChartBean1 = graph.getBarChartBean(1);
                        graphBarChartBean0 = graph.getBarChartBean(0);
                    }

                    // Each boolean is true when its bean is non-null. Example: if
                    // getBarChartBean(3) and getBarChartBean(4) return null, the flags for mBar4
                    // and mBar5 are false and only the first three bars are shown.
                    graphBarChartBean4JavaLangObjectNull = (graphBarChartBean4) != (null);
                    graphBarChartBean3JavaLangObjectNull = (graphBarChartBean3) != (null);
                    graphBarChartBean2JavaLangObjectNull = (graphBarChartBean2) != (null);
                    graphBarChartBean1JavaLangObjectNull = (graphBarChartBean1) != (null);
                    graphBarChartBean0JavaLangObjectNull = (graphBarChartBean0) != (null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // each bar is shown only when the graph has data for it
            ViewUtils.setViewVisible(this.mBar1.getRoot(), graphBarChartBean0JavaLangObjectNull);
            // Each bar receives its bean even when hidden, so a hidden bar is given null.
            this.mBar1.setBarChart(graphBarChartBean0);
            ViewUtils.setViewVisible(this.mBar2.getRoot(), graphBarChartBean1JavaLangObjectNull);
            this.mBar2.setBarChart(graphBarChartBean1);
            ViewUtils.setViewVisible(this.mBar3.getRoot(), graphBarChartBean2JavaLangObjectNull);
            this.mBar3.setBarChart(graphBarChartBean2);
            ViewUtils.setViewVisible(this.mBar4.getRoot(), graphBarChartBean3JavaLangObjectNull);
            this.mBar4.setBarChart(graphBarChartBean3);
            ViewUtils.setViewVisible(this.mBar5.getRoot(), graphBarChartBean4JavaLangObjectNull);
            this.mBar5.setBarChart(graphBarChartBean4);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelText, graphTitle);
        }
        // Each child runs its own pending bindings after the parent has pushed beans into it, so
        // the bars show the new data in the same pass. This runs whatever the dirty flags were.
        executeBindingsOn(mBar1);
        executeBindingsOn(mBar2);
        executeBindingsOn(mBar3);
        executeBindingsOn(mBar4);
        executeBindingsOn(mBar5);
    }
}
