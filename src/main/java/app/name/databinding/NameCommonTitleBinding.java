/*
 * Abstract binding for a layout with one title text view and a NameCommonTitleListDecAnalysisBean
 * variable; SyllableZuHeBindingImpl feeds it through setNameCommonTitle.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean;

public abstract class NameCommonTitleBinding extends ViewDataBinding {

    public NameCommonTitleListDecAnalysisBean bean;
    public final AppCompatTextView titleView;

    public NameCommonTitleBinding(Object o, View view, int i,
                                     AppCompatTextView title) {
        super(o, view, i);
        this.titleView = title;
    }

    public abstract void setNameCommonTitle(NameCommonTitleListDecAnalysisBean bean);

}
