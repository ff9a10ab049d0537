/*
 * Binds a NameCommonTitleStringDecAnalysisBean to two text views, one for its title and one for
 * its dec string. setAnalysisBean or setVariable stores the bean and raises one dirty bit, and
 * invalidateAll raises another. executeBindings copies both bits out under the lock, clears them,
 * and rewrites both texts only when one of the bits was set.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.bean.NameCommonTitleStringDecAnalysisBean;

public class NameCommonTitleStringBindingImpl extends NameCommonTitleStringBinding {



    public final ConstraintLayout rootLayout;
    public final AppCompatTextView decTextView;
    // dirty flag
    public long dirtyFlags = -1L;

    public NameCommonTitleStringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Looks up three views from the inflated layout: slot 0 is the root, slot 1 the title view
        // and slot 2 the dec view. No id map is passed, so only these tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private NameCommonTitleStringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // With zero local fields nothing observable is registered, which is why onFieldChange has
        // no work and returns false.
        super(bindingComponent, root, 0, (AppCompatTextView) objects[1]);
        this.titleTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.decTextView = (AppCompatTextView) objects[2];
        this.decTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues a full first pass, so the texts are written even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NameCommonTitleStringDecAnalysisBean analysisBean = this.analysisBean;
        // Bit 0x1 means a new bean and bit 0x2 means invalidateAll; either one forces both texts
        // to be rewritten.
        long bindFlags = dirtyFlags & 0x3L;

        String temp_title = null;
        String temp_dec = null;
        if (bindFlags != 0 && analysisBean != null) {
            temp_title = analysisBean.getTitle();
            temp_dec = analysisBean.getDec();

        }
        // When the bean is null but a bit is set, both views receive null, which clears text left
        // by an earlier bean.
        if (bindFlags != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, temp_title);
            TextViewBindingAdapter.setText(this.decTextView, temp_dec);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced. 0x2 alone still
            // passes the 0x3 mask, so no text is skipped.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id returns false and leaves
        // state untouched.
        if (6 == variableId) {
            setAnalysisBean((NameCommonTitleStringDecAnalysisBean) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnalysisBean(NameCommonTitleStringDecAnalysisBean analysisBean) {
        this.analysisBean = analysisBean;
        synchronized (this) {
            // Bit 0x1 passes the 0x3 mask, so the next pass rereads both strings from the new
            // bean.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
