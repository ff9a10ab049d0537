/*
 * Keeps each view reference passed to its constructor as a public final field and hands component,
 * root and observed-field count straight to ViewDataBinding; mAnalysisBean is the only mutable
 * state and this class never writes it.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.ChongMingAnalysisBean;

/**
 * Base for the locked duplicate-name item: the main title, six graph titles and the unlock view.
 * Subclasses bind a ChongMingAnalysisBean through setAnalysisBean.
 */
public abstract class ChongMingBindingBase extends ViewDataBinding {

    /**
     * Null until set; a direct assignment to this field requests no rebind by itself.
     */
    public ChongMingAnalysisBean mAnalysisBean;
    public final View bottomView;
    public final AppCompatTextView backgroundView;
    public final AppCompatTextView unlockView;
    /**
     * The six titles are separate fields, not an array, so code touching all of them must name
     * each one.
     */
    public final AppCompatTextView graphTitle0;
    public final AppCompatTextView graphTitle1;
    public final AppCompatTextView graphTitle2;
    public final AppCompatTextView graphTitle3;
    public final AppCompatTextView graphTitle4;
    public final AppCompatTextView graphTitle5;
    public final AppCompatTextView mainTitleView;

    /**
     * No argument is an included binding, so nothing is registered with setContainedBinding;
     * arguments are stored as given, nulls included.
     */
    public ChongMingBindingBase(Object bindingComponent, View root, int localFieldCount, View bottomView,
                                AppCompatTextView backgroundView, AppCompatTextView unlockView,
                                AppCompatTextView graphTitle0, AppCompatTextView graphTitle1,
                                AppCompatTextView graphTitle2, AppCompatTextView graphTitle3,
                                AppCompatTextView graphTitle4, AppCompatTextView graphTitle5,
                                AppCompatTextView mainTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomView = bottomView;
        this.backgroundView = backgroundView;
        this.unlockView = unlockView;
        this.graphTitle0 = graphTitle0;
        this.graphTitle1 = graphTitle1;
        this.graphTitle2 = graphTitle2;
        this.graphTitle3 = graphTitle3;
        this.graphTitle4 = graphTitle4;
        this.graphTitle5 = graphTitle5;
        this.mainTitleView = mainTitleView;
    }

    public abstract void setAnalysisBean(ChongMingAnalysisBean analysisBean);
}
