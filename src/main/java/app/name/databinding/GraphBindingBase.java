/*
 * Abstract base for a graph layout made of five included bar-chart row bindings and a label text;
 * the GraphBean is kept in mGraph and set through the abstract setGraph.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.GraphBean;

public abstract class GraphBindingBase extends ViewDataBinding {

    public final BarChartItemBindingBase mBar1;

    public abstract void setGraph(GraphBean graph);
    public GraphBean mGraph;
    public final BarChartItemBindingBase mBar2;
    public final BarChartItemBindingBase mBar3;
    public final BarChartItemBindingBase mBar4;
    public final BarChartItemBindingBase mBar5;
    public final AppCompatTextView mLabelText;

    public GraphBindingBase(Object bindingComponent, View root, int localFieldCount
        , BarChartItemBindingBase Bar1, BarChartItemBindingBase Bar2, BarChartItemBindingBase Bar3
        , BarChartItemBindingBase Bar4, BarChartItemBindingBase Bar5, AppCompatTextView LabelText) {
        super(bindingComponent, root, localFieldCount);
        this.mBar1 = Bar1;
        // setContainedBinding registers each nested bar binding with this one, so the data binding
        // library treats the five rows as children of this layout's binding.
        setContainedBinding(this.mBar1);
        this.mBar2 = Bar2;
        setContainedBinding(this.mBar2);
        this.mBar3 = Bar3;
        setContainedBinding(this.mBar3);
        this.mBar4 = Bar4;
        setContainedBinding(this.mBar4);
        this.mBar5 = Bar5;
        setContainedBinding(this.mBar5);
        this.mLabelText = LabelText;
    }
}
