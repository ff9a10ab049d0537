/*
 * Declares the views and included bindings of a block with a title line and three bar chart items,
 * plus the XingGeAnalysisBean variable that the subclass binds into them.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.XingGeAnalysisBean;

public abstract class XingGeAnalysisBaseBinding extends ViewDataBinding {

    public final BarChartBinding firstItem;
    public final AppCompatTextView otherText;
    public final BarChartBinding secondItem;
    public final BarChartBinding thirdItem;
    public final TitleLineBindingBase titleItem;
    /**
     * Current bean; the subclass reads it in executeBindings and again at click time.
     */
    public XingGeAnalysisBean analysisBean;

    /**
     * Each non-null included binding is registered through setContainedBinding, which links it to
     * this binding as its parent; the three BarChartBinding arguments become the first, second and
     * third items in order.
     */
    public XingGeAnalysisBaseBinding(Object obj, View view, int i, View view2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, BarChartBinding barChartBinding, BarChartBinding barChartBinding2, BarChartBinding barChartBinding3, TitleLineBindingBase titleLineBindingBase) {
        super(obj, view, i);
        this.otherText = appCompatTextView2;
        this.firstItem = barChartBinding;
        if (barChartBinding != null) {
            setContainedBinding(barChartBinding);
        }
        this.secondItem = barChartBinding2;
        if (barChartBinding2 != null) {
            setContainedBinding(barChartBinding2);
        }
        this.thirdItem = barChartBinding3;
        if (barChartBinding3 != null) {
            setContainedBinding(barChartBinding3);
        }
        this.titleItem = titleLineBindingBase;
        if (titleLineBindingBase != null) {
            setContainedBinding(titleLineBindingBase);
        }
    }
}
