/*
 * Abstract binding base that stores two text views and a @Bindable field for a subclass to fill;
 * it has no binding logic of its own.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Base for a nickname row. It exposes nameView and tipView, with ApiNickNameBean.DataBean held in
 * nickNameData.
 */
public abstract class NickNameBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView tipView;
    @Bindable
    public oms.mmc.liba_name.bean.ApiNickNameBean.DataBean nickNameData;

    /**
     * Stores the two views after the base setup; nickNameData starts as null.
     */
    public NickNameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameView, android.widget.TextView tipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.tipView = tipView;
    }
}
