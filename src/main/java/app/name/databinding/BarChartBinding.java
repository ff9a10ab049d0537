/*
 * Base binding for a titled chart. It keeps an included chart binding and a title view, and
 * registers the included binding as contained so that it rebinds along with this one. Storing the
 * graph in setGraph is left to a subclass.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.GraphBean;

public abstract class BarChartBinding extends ViewDataBinding {
    public final GraphBindingBase chartInclude;

    public final AppCompatTextView title;

    public GraphBean mGraph;

    public BarChartBinding(Object _bindingComponent, View _root, int _localFieldCount, GraphBindingBase chartInclude, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chartInclude = chartInclude;
        setContainedBinding(chartInclude);
        this.title = title;
    }

    public abstract void setGraph(GraphBean graph);
}
