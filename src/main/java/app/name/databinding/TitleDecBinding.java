/*
 * Fills a title view and a description view from a NameCommonTitleStringDecAnalysisBean.
 * setDecBean stores the bean and sets dirty bit 0x1, and invalidateAll sets the full-refresh bit
 * 0x2. executeBindings reads the title and dec whenever either bit is set. The flags are shared
 * state, guarded by synchronizing on the binding.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.bean.NameCommonTitleStringDecAnalysisBean;

public class TitleDecBinding extends TitleDecBindingBase {
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView decText;

    public TitleDecBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root layout, 1 is the title view passed to the base class and 2 is
        // the description view kept here.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TitleDecBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (AppCompatTextView) bindings[1]);
        titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.decText = (AppCompatTextView) bindings[2];
        this.decText.setTag(null);
        // Lets the binding be found later from the root view through the data-binding tag key.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with 0x2, so the next pass refreshes both texts.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 此方法完成变量与控件的绑定
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags under the lock, so a setDecBean that arrives during the pass
        // queues a fresh one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NameCommonTitleStringDecAnalysisBean decBeanTitleDec = this.decBean;

        String decBeanTitleDecDec = null;
        long itemTitleDecDec = 0;
        String decBeanTitleDecTitle = null;

        // 非空+ 数据变化控制
        itemTitleDecDec = dirtyFlags & 0x3L;

        // Example: flags of 0x1 from setDecBean give 0x1 & 0x3 = 1, so both strings are reread.
        // Flags of 0 skip all view writes.
        if (itemTitleDecDec != 0) {


            // A null bean leaves both strings null, which clears both views.
            if (decBeanTitleDec != null) {
                // read decBean.title
                decBeanTitleDecTitle = decBeanTitleDec.getTitle();
                // read decBean.dec
                decBeanTitleDecDec = decBeanTitleDec.getDec();
            }
        }
        if (itemTitleDecDec != 0) {
            TextViewBindingAdapter.setText(this.titleText, decBeanTitleDecTitle);
            TextViewBindingAdapter.setText(this.decText, decBeanTitleDecDec);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6: binding variable id of the bean
        if (6 == variableId) {
            // Non-matching ids return false. A value of the wrong type throws ClassCastException
            // at this cast.
            setDecBean((NameCommonTitleStringDecAnalysisBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDecBean(NameCommonTitleStringDecAnalysisBean DecBean) {
        this.decBean = DecBean;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


}
