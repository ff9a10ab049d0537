/*
 * Abstract base holding the bean and the one view that subclasses write to directly; setBean is
 * left to the subclass.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.HanZiJieXiBean;

public abstract class HanZiJieXiBindingBase extends ViewDataBinding {

    public HanZiJieXiBean mBean;
    public final AppCompatTextView hanZiView;

    /**
     * Of the three views passed in, only hanZiView is stored; the two image views are dropped.
     */
    public HanZiJieXiBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView chineseBgView
        , AppCompatTextView hanZiView
        , AppCompatImageView chineseJieSiBgView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hanZiView = hanZiView;
    }
    public abstract void setBean(HanZiJieXiBean Bean);

}
