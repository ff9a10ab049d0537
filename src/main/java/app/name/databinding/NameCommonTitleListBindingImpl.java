/*
 * Binds a NameCommonTitleListDecAnalysisBean to a layout holding a title view and a description
 * view. setNameCommonTitle stores the bean and sets dirty bit 1, and invalidateAll replaces the
 * flags with bit 2. executeBindings takes and clears the flags under the lock, then writes both
 * texts when either bit is set. No fields are observed, so onFieldChange never marks anything
 * dirty.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean;

public class NameCommonTitleListBindingImpl extends NameCommonTitleBinding {
    @NonNull
    public final ConstraintLayout container;
    /**
     * Bit 1 means a new bean and bit 2 a full refresh. The constructor's invalidateAll replaces
     * the initial -1 with 2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView decText;

    public NameCommonTitleListBindingImpl(DataBindingComponent component, View view) {
        // Three slots with no includes or id map: 0 is the root, 1 the title and 2 the
        // description.
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    // The views are mapped once and the same array feeds the base binding and this class.
    private NameCommonTitleListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields.
        super(component, view, 0, (AppCompatTextView) bindings[1]);
        super.titleView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.decText = (AppCompatTextView) bindings[2];
        this.decText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NameCommonTitleListDecAnalysisBean bean = this.bean;
        // Both bits survive this mask. For example, flags 2 after invalidateAll stays 2, so both
        // texts are written.
        flags &= 3L;
        String decString = null;
        String title = null;
        // With a null bean both strings stay null, so the views are cleared rather than keeping
        // the previous bean's text.
        if (flags != 0L && bean != null) {
            title = bean.getTitle();
            decString = bean.getDecString();
        }

        if (flags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.decText, decString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only variable id 6 is taken; other ids return false and change nothing.
        if (6 == variableId) {
            this.setNameCommonTitle((NameCommonTitleListDecAnalysisBean) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setNameCommonTitle(@Nullable NameCommonTitleListDecAnalysisBean bean) {
        this.bean = bean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
