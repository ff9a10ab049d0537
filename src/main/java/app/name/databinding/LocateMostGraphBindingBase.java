/*
 * Abstract base for the map-and-bar-chart card. It stores the map, the title and five included
 * bar-chart bindings as final fields, and declares setGraphBean for the concrete binding to
 * implement. Each non-null chart binding is passed to setContainedBinding, which attaches it to
 * this binding as its parent.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.GraphBean;
import oms.mmc.liba_name.view.ChinaMapView;

public abstract class LocateMostGraphBindingBase extends ViewDataBinding {
    public LocateMostGraphBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ChinaMapView chinaMap, AppCompatTextView titleText,
            BarChartItemBindingBase barChartFirst,
            BarChartItemBindingBase barChartSecond,
            BarChartItemBindingBase barChartThird,
            BarChartItemBindingBase barChartFourth,
            BarChartItemBindingBase barChartFifth,
            AppCompatImageView extraImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chinaMap = chinaMap;
        this.titleText = titleText;
        this.barChartFirst = barChartFirst;
        // A null chart argument leaves its field null and skips setContainedBinding for that
        // chart.
        if (this.barChartFirst != null) {
            setContainedBinding(this.barChartFirst);
        }
        this.barChartSecond = barChartSecond;
        if (this.barChartSecond != null) {
            setContainedBinding(this.barChartSecond);
        }
        this.barChartThird = barChartThird;
        if (this.barChartThird != null) {
            setContainedBinding(this.barChartThird);
        }
        this.barChartFourth = barChartFourth;
        if (this.barChartFourth != null) {
            setContainedBinding(this.barChartFourth);
        }
        this.barChartFifth = barChartFifth;
        if (this.barChartFifth != null) {
            setContainedBinding(this.barChartFifth);
        }
    }

    public final BarChartItemBindingBase barChartFifth;
    public final BarChartItemBindingBase barChartFirst;
    public final BarChartItemBindingBase barChartFourth;
    public final BarChartItemBindingBase barChartSecond;
    public final BarChartItemBindingBase barChartThird;
    public final ChinaMapView chinaMap;
    /**
     * Not final: it is set through setGraphBean and read by LocateMostGraphBinding.executeBindings
     * on the next pass.
     */
    public GraphBean graphBean;
    public final AppCompatTextView titleText;

    /**
     * The implementation stores the bean and schedules a rebind; LocateMostGraphBinding also marks
     * dirty bit 0x20.
     */
    public abstract void setGraphBean(GraphBean graphBean);
}
