/*
 * Binds a ChongMingAnalysisBean onto a layout built from seven included sub-bindings (a title, an
 * all-country graph, a locate-most graph, a sex-ratio pie chart and three bar charts) plus a
 * margin view. The static tables tell mapBindings which include or id-only view fills each of the
 * 11 binding slots, and the constructor passes those slots to the base class. setChongMingAnalysis
 * stores the bean, sets dirty bit 0x80 and requests a rebind. executeBindings then reads the
 * title, showMargin and the first six graphList entries and hands each to its sub-binding before
 * running every sub-binding's own pass. mDirtyFlags is the shared state, read and written under
 * synchronized(this).
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.core.databinding.ViewUtils;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.ChongMingAnalysisBean;
import oms.mmc.liba_name.bean.GraphBean;

public class ChongMingAnalysisFullBinding extends ChongMingAnalysisFullBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 11 binding slots (0 to 10), and setIncludes on index 0
        // registers the includes that sit directly under the root. The seven include tags go to
        // slots 2 to 8, and the same bar-chart layout fills slots 6, 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[] {"name_analysis_item_title_layout", "name_analysis_chongming_analyze_all_country_layout", "name_analysis_chongming_analyze_locate_most_layout", "name_analysis_chongming_analyze_sex_ratio", "name_analysis_bar_chart_with_title", "name_analysis_bar_chart_with_title", "name_analysis_bar_chart_with_title"}
                , new int[] {2, 3, 4, 5, 6, 7, 8}
                , new int[] {R.layout.name_analysis_item_title_layout, R.layout.name_analysis_chongming_analyze_all_country_layout, R.layout.name_analysis_chongming_analyze_locate_most_layout, R.layout.name_analysis_chongming_analyze_sex_ratio, R.layout.name_analysis_bar_chart_with_title, R.layout.name_analysis_bar_chart_with_title, R.layout.name_analysis_bar_chart_with_title});
        // Views that have an id but no binding expression get slots 9 and 10, so mapBindings can
        // hand them to the base constructor as the background text view and the bottom view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_chongming_analyze_bg, 9);
        sViewsWithIds.put(R.id.Name_bottom, 10);
    }

    public final ConstraintLayout root;

    /**
     * Bits 0x1 to 0x40 record field changes in the seven includes, 0x80 marks a new analysis, and
     * 0x100 comes from invalidateAll. The constructor's invalidateAll replaces the initial -1 with
     * 0x100 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public ChongMingAnalysisFullBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChongMingAnalysisFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field ids this binding observes, matching cases 0 to 6 in
        // onFieldChange. The casts must follow the base constructor's parameter order, not the
        // slot order.
        super(bindingComponent, root, 7
                , (View) bindings[10]
                , (GraphBindingBase) bindings[6]
                , (AppCompatTextView) bindings[9]
                , (GraphBindingBase) bindings[7]
                , (View) bindings[1]
                , (PieChartBindingBase) bindings[5]
                , (TitleLineBindingBase) bindings[2]
                , (GraphBindingBase) bindings[8]
                , (GraphBaseBinding) bindings[3]
                , (LocateMostGraphBindingBase) bindings[4]
        );
        this.marginView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Storing this binding under the dataBinding tag lets the library find it again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty, so the first pass pushes the current analysis to the views even
        // when it is still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks each include in turn, and returns
        // true at the first one with pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (allCountryView.hasPendingBindings()) {
            return true;
        }
        if (locateMostView.hasPendingBindings()) {
            return true;
        }
        if (sexRatioView.hasPendingBindings()) {
            return true;
        }
        if (barChartTop.hasPendingBindings()) {
            return true;
        }
        if (barChartMid.hasPendingBindings()) {
            return true;
        }
        if (barChartBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which lies inside the 0x180 mask in executeBindings, so a forced
            // rebind re-reads the analysis even if setChongMingAnalysis was never called.
            mDirtyFlags = 256;
        }
        titleLayout.invalidateAll();
        allCountryView.invalidateAll();
        locateMostView.invalidateAll();
        sexRatioView.invalidateAll();
        barChartTop.invalidateAll();
        barChartMid.invalidateAll();
        barChartBottom.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the analysis. Any other id returns false, so the caller knows this
        // binding did not take the value.
        if (6 == variableId) {
            setChongMingAnalysis((ChongMingAnalysisBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChongMingAnalysis(ChongMingAnalysisBean ChongMingAnalysis) {
        this.analysis = ChongMingAnalysis;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear of the change through property id 6 before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags;
        String title = null;
        List<GraphBean> graphList = null;
        boolean showMargin = false;
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChongMingAnalysisBean analysis = this.analysis;
        GraphBean graphBean0 = null, graphBean1 = null, graphBean2 = null, graphBean3 = null, graphBean4 = null, graphBean5 = null;

        // 0x180 combines the analysis bit 0x80 and the invalidate bit 0x100. Bits 0x1 to 0x40
        // alone skip this block but still reach the executeBindingsOn calls below.
        if ((dirtyFlags & 0x180L) != 0) {

                // With a null analysis, the title and list stay null and showMargin stays false,
                // so the margin view is hidden and every sub-binding receives null.
                if (analysis != null) {
                    // read analysis.title
                    title = analysis.getTitle();
                    // read analysis.graphList
                    graphList = analysis.getGraphList();
                    // read analysis.showMargin
                    showMargin = analysis.getShowMargin();
                }


                // getFromList returns null for an index past the end. For example, a four-entry
                // list gives null for entries 4 and 5, so the middle and bottom bar charts are
                // cleared.
                if (graphList != null) {
                    // read analysis.graphList.get(5)
                    graphBean5 = ViewDataBinding.getFromList(graphList, 5);
                    // read analysis.graphList.get(0)
                    graphBean0 = ViewDataBinding.getFromList(graphList, 0);
                    // read analysis.graphList.get(2)
                    graphBean2 = ViewDataBinding.getFromList(graphList, 2);
                    // read analysis.graphList.get(4)
                    graphBean4 = ViewDataBinding.getFromList(graphList, 4);
                    // read analysis.graphList.get(1)
                    graphBean1 = ViewDataBinding.getFromList(graphList, 1);
                    // read analysis.graphList.get(3)
                    graphBean3 = ViewDataBinding.getFromList(graphList, 3);
                }


        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Entry 0 goes to the all-country graph, 1 to locate-most, 2 to the sex-ratio pie, and
            // 3, 4 and 5 to the top, middle and bottom bar charts.
            this.barChartTop.setGraph(graphBean3);
            this.barChartMid.setGraph(graphBean4);
            ViewUtils.setViewVisible(this.marginView, showMargin);
            this.sexRatioView.setGraphBean(graphBean2);
            this.titleLayout.setTitle(title);
            this.barChartBottom.setGraph(graphBean5);
            this.allCountryView.setGraph(graphBean0);
            this.locateMostView.setGraphBean(graphBean1);
        }
        // These calls come after the setters so that each include renders the graph just assigned.
        // They run on every pass because each include keeps its own dirty flags.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.allCountryView);
        executeBindingsOn(this.locateMostView);
        executeBindingsOn(this.sexRatioView);
        executeBindingsOn(this.barChartTop);
        executeBindingsOn(this.barChartMid);
        executeBindingsOn(this.barChartBottom);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is observed under its own local field id and sets one bit: 0
        // locate-most 0x1, 1 title 0x2, 2 all-country 0x4, 3 top 0x8, 4 middle 0x10, 5 sex-ratio
        // 0x20, 6 bottom 0x40. Only fieldId 0 is counted; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeLocateMostBinding((LocateMostGraphBindingBase) object, fieldId);
            case 1 :
                return onFieldChangeTitleLayoutBinding((TitleLineBindingBase) object, fieldId);
            case 2 :
                return onFieldChangeAllCountryBinding((GraphBaseBinding) object, fieldId);
            case 3 :
                return onFieldChangeBarChartTopBinding((GraphBindingBase) object, fieldId);
            case 4 :
                return onFieldChangeBarChartMidBinding((GraphBindingBase) object, fieldId);
            case 5 :
                return onFieldChangeSexRatioBinding((PieChartBindingBase) object, fieldId);
            case 6 :
                return onFieldChangeBarChartBottomBinding((GraphBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeLocateMostBinding(LocateMostGraphBindingBase LocateMostBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldChangeTitleLayoutBinding(TitleLineBindingBase TitleLayoutBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldChangeAllCountryBinding(GraphBaseBinding AllCountryBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldChangeBarChartTopBinding(GraphBindingBase BarChartTopBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldChangeBarChartMidBinding(GraphBindingBase BarChartMidBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldChangeSexRatioBinding(PieChartBindingBase SexRatioBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onFieldChangeBarChartBottomBinding(GraphBindingBase BarChartBottomBinding, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include, so any lifecycle-aware data they observe follows
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        allCountryView.setLifecycleOwner(lifecycleOwner);
        locateMostView.setLifecycleOwner(lifecycleOwner);
        sexRatioView.setLifecycleOwner(lifecycleOwner);
        barChartTop.setLifecycleOwner(lifecycleOwner);
        barChartMid.setLifecycleOwner(lifecycleOwner);
        barChartBottom.setLifecycleOwner(lifecycleOwner);
    }

}
