/*
 * Abstract base storing a bean and two text views for subclasses; the subclass supplies setBean.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.NameXingShiJieShiBean;

public abstract class NameXingShiJieShiBindingBase extends ViewDataBinding {

    /**
     * Public and non-final; nothing in this class assigns it.
     */
    public NameXingShiJieShiBean bean;
    public final AppCompatTextView paiMingView;
    public final AppCompatTextView paiMingTitleView;

    /**
     * Five views are passed in, but only paiMingView and paiMingTitleView are kept; xingLeft,
     * xingJieShiLeft and shiJieShiLeft are dropped after construction.
     */
    public NameXingShiJieShiBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView xingLeft
        , AppCompatTextView xingJieShiLeft
        , AppCompatTextView paiMingView
        , AppCompatTextView paiMingTitleView
        , AppCompatTextView shiJieShiLeft
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paiMingView = paiMingView;
        this.paiMingTitleView = paiMingTitleView;
    }
    /**
     * Implementations store bean and schedule a rebind.
     */
    public abstract void setBean(NameXingShiJieShiBean Bean);

}
