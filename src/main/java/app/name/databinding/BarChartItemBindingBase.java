/*
 * Holds the three row views and the current BarChartBean for a bar-chart row binding; the subclass
 * implements setBarChart to store the bean, mark it dirty and schedule the view update.
 */
package app.name.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.BarChartBean;

public abstract class BarChartItemBindingBase extends ViewDataBinding {

    public abstract void setBarChart(BarChartBean barChart);
    /**
     * Read only when bindings execute, so assigning it directly instead of through setBarChart
     * does not refresh the views.
     */
    public BarChartBean mBarChart;
    public final AppCompatTextView mPercentText;
    public final ProgressBar mProgressBar;
    public final AppCompatTextView mLabelText;

    public BarChartItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView PercentText, ProgressBar ProgressBar, AppCompatTextView LabelText) {
        super(bindingComponent, root, localFieldCount);
        this.mPercentText = PercentText;
        this.mProgressBar = ProgressBar;
        this.mLabelText = LabelText;
    }
}
