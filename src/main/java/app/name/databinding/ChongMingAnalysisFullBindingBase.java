/*
 * Holds the analysis variable and the public handles to the included sub-bindings and the margin
 * view that the subclass binds into. The constructor stores each handle and links each included
 * binding to this one as a contained binding.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.ChongMingAnalysisBean;

public abstract class ChongMingAnalysisFullBindingBase extends ViewDataBinding {

    public ChongMingAnalysisBean analysis;
    /**
     * The int is passed on to ViewDataBinding as the number of local field ids the subclass
     * observes.
     */
    public ChongMingAnalysisFullBindingBase(Object o, View view, int i, View bottomView, GraphBindingBase barChartTop,
                                        AppCompatTextView backgroundView, GraphBindingBase barChartMid,
                                        View marginView, PieChartBindingBase sexRatioView,
                                        TitleLineBindingBase titleLayout, GraphBindingBase barChartBottom,
                                        GraphBaseBinding allCountryView, LocateMostGraphBindingBase locateMostView) {
        super(o, view, i);
        this.barChartTop = barChartTop;
        // setContainedBinding makes a rebind requested by the include go through this binding.
        // marginView is a plain View, so it is stored without this call.
        setContainedBinding(barChartTop);
        this.barChartMid = barChartMid;
        setContainedBinding(barChartMid);
        this.marginView = marginView;
        this.sexRatioView = sexRatioView;
        setContainedBinding(sexRatioView);
        this.titleLayout = titleLayout;
        setContainedBinding(titleLayout);
        this.barChartBottom = barChartBottom;
        setContainedBinding(barChartBottom);
        this.allCountryView = allCountryView;
        setContainedBinding(allCountryView);
        this.locateMostView = locateMostView;
        setContainedBinding(locateMostView);
    }

    public final GraphBindingBase barChartTop;
    public final GraphBindingBase barChartMid;
    public final View marginView;
    public final PieChartBindingBase sexRatioView;
    public final TitleLineBindingBase titleLayout;
    public final GraphBindingBase barChartBottom;
    public final GraphBaseBinding allCountryView;
    public final LocateMostGraphBindingBase locateMostView;

}
