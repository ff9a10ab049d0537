/*
 * Binds a GraphBean to a chart card made of a title, a province map and five included bar-chart
 * layouts. setGraphBean stores the bean and sets bit 0x20. executeBindings then pushes the title,
 * the province list and one bar-chart bean per included binding, and finally runs each child's own
 * pending work through executeBindingsOn. dirtyFlags packs one bit per included binding (0x1 to
 * 0x10), the bean bit 0x20 and the full-refresh bit 0x40, all guarded by the binding's lock.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to the five children.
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

import java.util.List;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.BarChartBean;
import oms.mmc.liba_name.bean.GraphBean;
import oms.mmc.liba_name.bean.NamePopularProvinceBean;
import oms.mmc.liba_name.view.ChinaMapView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LocateMostGraphBinding extends LocateMostGraphBindingBase {

    /**
     * Describes the layouts included into the root view, so that mapBindings creates a child
     * binding for each include.
     */
    public static final ViewDataBinding.IncludedLayouts bindingIncludes;
    public static final SparseIntArray bindingViewsWithIds;

    static {
        // Holds the layout resource for each include, one entry per bar chart, in the same order
        // as the tag names and slot indices below.
        int[] intArray = new int[5];
        intArray[0] = R.layout.name_analysis_bar_chart_layout;
        intArray[1] = R.layout.name_analysis_bar_chart_layout;
        intArray[2] = R.layout.name_analysis_bar_chart_layout;
        intArray[3] = R.layout.name_analysis_bar_chart_layout;
        intArray[4] = R.layout.name_analysis_bar_chart_layout;

        ViewDataBinding.IncludedLayouts includedLayouts =
                new ViewDataBinding.IncludedLayouts(9);
        bindingIncludes = includedLayouts;
        // Root view index 0 contains the five includes. Their bindings land in slots 3 to 7, which
        // the constructor casts to BarChartItemBindingBase.
        includedLayouts.setIncludes(0, new String[]{
                        "name_analysis_bar_chart_layout",
                        "name_analysis_bar_chart_layout",
                        "name_analysis_bar_chart_layout",
                        "name_analysis_bar_chart_layout",
                        "name_analysis_bar_chart_layout"},
                new int[]{3, 4, 5, 6, 7},
                intArray);

        bindingViewsWithIds = new SparseIntArray();
        // The scale image has no expression, so it is found by id and placed in slot 8.
        bindingViewsWithIds.put(R.id.Name_chongming_analyze_locate_most_scale, 8);
    }

    /**
     * -1 marks everything as pending until invalidateAll sets only the full-refresh bit 0x40.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout lastBinding0;

    public LocateMostGraphBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // Nine slots: 0 is the root layout, 1 the title text, 2 the map, 3 to 7 the included
        // charts and 8 the scale image.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, bindingIncludes, bindingViewsWithIds));
    }

    private LocateMostGraphBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindingComponentArgs) {
        // The local field count of 5 matches the five included bindings, whose changes reach
        // onFieldChange as ids 0 to 4.
        super(
                bindingComponent,
                root,
                5,

                (ChinaMapView) bindingComponentArgs[2],
                (AppCompatTextView) bindingComponentArgs[1],

                (BarChartItemBindingBase) bindingComponentArgs[3],
                (BarChartItemBindingBase) bindingComponentArgs[4],
                (BarChartItemBindingBase) bindingComponentArgs[5],
                (BarChartItemBindingBase) bindingComponentArgs[6],
                (BarChartItemBindingBase) bindingComponentArgs[7],
                (AppCompatImageView) bindingComponentArgs[8]
                );

        this.chinaMap.setTag(null);
        this.titleText.setTag(null);

        this.lastBinding0 = (ConstraintLayout) bindingComponentArgs[0];
        this.lastBinding0.setTag(null);

        // Lets the binding be found from its root view through the data-binding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, LocateMostGraphBinding.this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then asks each included chart in turn, so a
        // pending change inside any child also counts.
        synchronized (LocateMostGraphBinding.this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (barChartFirst.hasPendingBindings()) {
            return true;
        }
        if (barChartSecond.hasPendingBindings()) {
            return true;
        }
        if (barChartThird.hasPendingBindings()) {
            return true;
        }
        if (barChartFourth.hasPendingBindings()) {
            return true;
        }
        if (barChartFifth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (LocateMostGraphBinding.this) {
            // Sets only bit 0x40. Each child is invalidated separately below because its flags are
            // independent of these.
            dirtyFlags = 64L;
        }

        this.barChartFirst.invalidateAll();
        this.barChartSecond.invalidateAll();
        this.barChartThird.invalidateAll();
        this.barChartFourth.invalidateAll();
        this.barChartFifth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 4 selects the first to fifth chart; any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeBarChartFirst((BarChartItemBindingBase) object, fieldId);
            }
            case 1: {
                return onChangeBarChartSecond((BarChartItemBindingBase) object, fieldId);
            }
            case 2: {
                return onChangeBarChartThird((BarChartItemBindingBase) object, fieldId);
            }
            case 3: {
                return onChangeBarChartFourth((BarChartItemBindingBase) object, fieldId);
            }
            case 4: {
                return onChangeBarChartFifth((BarChartItemBindingBase) object, fieldId);
            }
        }
        return false;
    }

    // fieldId 0: any property of the included binding changed
    private boolean onChangeBarChartFirst(BarChartItemBindingBase ViewDataBinding, int fieldId) {
        // Sets bit 0x1 for the first chart; the second to fifth charts use 0x2, 0x4, 0x8 and 0x10.
        // Returning true tells ViewDataBinding to request a rebind.
        if (fieldId == 0) {
            synchronized (LocateMostGraphBinding.this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBarChartSecond(BarChartItemBindingBase ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (LocateMostGraphBinding.this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBarChartThird(BarChartItemBindingBase ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (LocateMostGraphBinding.this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBarChartFourth(BarChartItemBindingBase ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (LocateMostGraphBinding.this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBarChartFifth(BarChartItemBindingBase ViewDataBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (LocateMostGraphBinding.this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner to every included chart, so each child binding follows the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);

        this.barChartFirst.setLifecycleOwner(lifecycleOwner);
        this.barChartSecond.setLifecycleOwner(lifecycleOwner);
        this.barChartThird.setLifecycleOwner(lifecycleOwner);
        this.barChartFourth.setLifecycleOwner(lifecycleOwner);
        this.barChartFifth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass is
        // kept for the next pass.
        synchronized (LocateMostGraphBinding.this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GraphBean graph = this.graphBean;

        String subTitle = null;
        List<NamePopularProvinceBean> provinceList = null;
        BarChartBean barChartBeanBarChart0 = null;
        BarChartBean barChartBeanBarChart = null;
        BarChartBean barChartBeanBarChart1 = null;
        BarChartBean barChartBeanBarChart4 = null;
        BarChartBean barChartBeanBarChart2 = null;
        long incomplete256 = 0;

        // Mask 0x60 selects the bean bit 0x20 and the full-refresh bit 0x40, so the child bits 0x1
        // to 0x10 do not cause the bean to be reread. Example: after setGraphBean alone the flags
        // are 0x20, and 0x20 & 0x60 is non-zero, so the bean is read.
        incomplete256 = dirtyFlags & 0x60L;

        if (incomplete256 != 0) {

            // A null bean leaves the title and all five chart beans null, so the title is cleared
            // and each chart receives null.
            if (graph != null) {

                // Indexes 0 to 4 of the bean's charts go to the first to fifth included binding in
                // that order; the local variable names do not follow the index.
                barChartBeanBarChart0 = graph.getBarChartBean(0);
                barChartBeanBarChart = graph.getBarChartBean(1);
                barChartBeanBarChart1 = graph.getBarChartBean(2);
                barChartBeanBarChart4 = graph.getBarChartBean(3);
                barChartBeanBarChart2 = graph.getBarChartBean(4);

                subTitle = graph.getTitle();

                provinceList = graph.getProvinceData();
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {

            // the map keeps its previous data when the list is null or empty
            if (provinceList != null && !provinceList.isEmpty()) {
                this.chinaMap.setProvinceDatas(provinceList);
            }

            TextViewBindingAdapter.setText(this.titleText, subTitle);

            this.barChartFirst.setBarChart(barChartBeanBarChart0);
            this.barChartSecond.setBarChart(barChartBeanBarChart);
            this.barChartThird.setBarChart(barChartBeanBarChart1);
            this.barChartFourth.setBarChart(barChartBeanBarChart4);
            this.barChartFifth.setBarChart(barChartBeanBarChart2);
        }

        // Runs every included binding's pending work after the parent's values are handed over.
        // This happens on every pass, whichever bits were dirty, so chart updates land in the same
        // pass as the parent.
        executeBindingsOn(this.barChartFirst);

        executeBindingsOn(this.barChartSecond);

        executeBindingsOn(this.barChartThird);

        executeBindingsOn(this.barChartFourth);

        executeBindingsOn(this.barChartFifth);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6: binding variable id of the bean
        if (6 == variableId) {
            setGraphBean((GraphBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGraphBean(GraphBean graph) {
        // ORs in 0x20 so a pending full refresh or child bit survives, then notifies property id 6
        // and schedules a rebind.
        this.graphBean = graph;
        synchronized (LocateMostGraphBinding.this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

}
