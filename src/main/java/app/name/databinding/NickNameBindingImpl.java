/*
 * Shows a nickname's name and meaning in two text views. setVariable with id 10 stores an
 * ApiNickNameBean.DataBean, sets bit 0x1 and requests a rebind. executeBindings copies and clears
 * the flags under the lock, then writes the name and meaning whenever bit 0x1 or the invalidate
 * bit 0x2 is set. Nothing is observed, so onFieldChange returns false.
 */
package app.name.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import oms.mmc.liba_name.bean.ApiNickNameBean;

public class NickNameBindingImpl extends NickNameBinding {

    public final ConstraintLayout root;

    public long dirtyFlags = -1L;


    public NickNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root at 0, the name view at 1 and the tip view at 2. No
        // includes or id-only views exist, hence the two nulls.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private NickNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
        this.nameView.setTag(null);
        this.tipView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate bit. It lies inside the 0x3 mask, so a forced rebind rewrites
            // both text views.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            this.nickNameData = (ApiNickNameBean.DataBean) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags while holding the lock keeps a setVariable that runs during the
            // pass from being lost.
            this.dirtyFlags = 0;
        }
        ApiNickNameBean.DataBean nickNameData = this.nickNameData;
        String meaning = null;

        String name = null;

        // A null data bean leaves the name and meaning null, so both text views are given null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (nickNameData != null) {
                    // read nickNameData.meaning
                    meaning = nickNameData.getMeaning();
                    // read nickNameData.name
                    name = nickNameData.getName();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, meaning);
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

}
