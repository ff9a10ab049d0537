/*
 * Base binding for a suggestion block with a title view and a description view. A subclass
 * implements setContent to store the NameCommonTitleListDecAnalysisBean in mContent and schedule a
 * rebind.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean;

public abstract class TemperamentSuggestBinding extends ViewDataBinding {
    public final AppCompatTextView decView;
    public final AppCompatTextView titleView;
    public NameCommonTitleListDecAnalysisBean mContent;
    public TemperamentSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView decView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decView = decView;
        this.titleView = titleView;
    }

    public abstract void setContent(NameCommonTitleListDecAnalysisBean content);
}
