/*
 * Abstract binding base for a chart item. It keeps titleView and the bindable graphBean, and
 * leaves setGraphBean to subclasses.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class PieChartBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @Bindable
    public oms.mmc.liba_name.bean.GraphBean graphBean;

    public PieChartBindingBase(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView leftIconView, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatImageView rightIconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Declared here so that callers holding this base type can set the bean on any subclass.
     */
    public abstract void setGraphBean(@Nullable oms.mmc.liba_name.bean.GraphBean graphBean);
}
