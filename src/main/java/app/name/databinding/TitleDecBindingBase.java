/*
 * Abstract base that keeps the title view and the decBean field for TitleDecBinding. setDecBean is
 * left to the subclass, which stores the bean and schedules the rebind that fills titleText.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.NameCommonTitleStringDecAnalysisBean;

public abstract class TitleDecBindingBase extends ViewDataBinding {
    public TitleDecBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public NameCommonTitleStringDecAnalysisBean decBean;
    public final AppCompatTextView titleText;

    public abstract void setDecBean(NameCommonTitleStringDecAnalysisBean decBean);
}
