/*
 * Abstract binding for a layout with a text view and an included TitleLineBindingBase, holding a
 * YinLvContentBean that concrete subclasses receive through setYinLv.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.YinLvContentBean;

public abstract class YinLvContentBinding extends ViewDataBinding {

    public YinLvContentBean bean;
    public final AppCompatTextView textView;

    public YinLvContentBinding(Object o, View view, int i, AppCompatImageView contentBg, AppCompatTextView textView,
                                  TitleLineBindingBase content) {
        super(o, view, i) ;
        this.textView = textView;
        this.content = content;
        // setContainedBinding makes a rebind requested by the included title go through this
        // binding.
        setContainedBinding(content);
    }

    public final TitleLineBindingBase content;

    public abstract void setYinLv(YinLvContentBean bean);

}
