/*
 * Abstract binding base for a popular-name row. It holds nameView, pinYinView, tipView and
 * goTipView plus the bindable mPopularItemInfo, and leaves all binding logic to subclasses.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class NamePopularItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final oms.mmc.liba_name.view.NameAnalysisTopNameView nameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pinYinView;
    @NonNull
    public final android.widget.TextView tipView;
    @NonNull
    public final android.widget.TextView goTipView;
    /**
     * NamePopularListItemBinding assigns this field in setVariable and reads it in
     * executeBindings.
     */
    @Bindable
    public oms.mmc.liba_name.bean.NamePopularItemInfoBean mPopularItemInfo;

    /**
     * Stores the views after the base setup; they arrive already cast from the subclass's bindings
     * array.
     */
    public NamePopularItemBinding(Object _bindingComponent, View _root, int _localFieldCount, oms.mmc.liba_name.view.NameAnalysisTopNameView nameView, androidx.appcompat.widget.AppCompatTextView pinYinView, android.widget.TextView tipView, android.widget.TextView goTipView, android.widget.TextView unboundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.pinYinView = pinYinView;
        this.tipView = tipView;
        this.goTipView = goTipView;
    }
}
