/*
 * Declares the data-binding contract for a layout with a title text view and a bound analysis
 * bean. The generated implementation fills in the text and supplies setAnalysisBean; this base
 * only keeps the view reference and the current bean.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.NameCommonTitleStringDecAnalysisBean;

public abstract class NameCommonTitleStringBinding extends ViewDataBinding {

    public NameCommonTitleStringDecAnalysisBean analysisBean;

    public final AppCompatTextView titleTextView;

    public NameCommonTitleStringBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount,
                                        AppCompatTextView temperamentSuggestTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = temperamentSuggestTitle;
    }

    public abstract void setAnalysisBean(
            NameCommonTitleStringDecAnalysisBean analysisBean);


}
