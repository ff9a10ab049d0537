/*
 * Binds a NameXingShiJieShiBean to a layout with two bound text views and one included item
 * layout. setBean or setVariable stores the bean, raises dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, reads paiMingString,
 * paiMing.title and hanZiJieShi, writes the two texts and passes hanZiJieShi to titleInclude,
 * whose own pending work runs in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into titleInclude, so the two bindings stay in step.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.HanZiJieXiBean;
import oms.mmc.liba_name.bean.NameScoreBean;
import oms.mmc.liba_name.bean.NameXingShiJieShiBean;

public class NameChineseExplainBinding extends NameXingShiJieShiBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes the item layout in slot 3 of the seven-slot array, and views
        // found by id take slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"name_analysis_chinese_explain_item"}, new int[]{3}, new int[]{R.layout.name_analysis_chinese_explain_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_chinese_paimin_bg, 4);
        sViewsWithIds.put(R.id.Name_chinese_paimin_di, 5);
        sViewsWithIds.put(R.id.Name_chinese_paimin_ming, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final HanZiJieXiBindingBase titleInclude;

    public NameChineseExplainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and shared by the super call and the fields
    private NameChineseExplainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        this.paiMingView.setTag(null);
        this.paiMingTitleView.setTag(null);
        this.titleInclude = (HanZiJieXiBindingBase) bindings[3];
        // Registering titleInclude as contained routes its rebind requests through this binding.
        setContainedBinding(this.titleInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing drops a pending bean bit, which does no harm
                // because executeBindings answers either bit through the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts; any other id returns false.
        if (6 == variableId) {
            setBean((NameXingShiJieShiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable NameXingShiJieShiBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
        @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no field change is ever handled.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setBean during this pass raises a
        // new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanPaiMingString = null;
        String beanPaiMingTitle = null;
        HanZiJieXiBean beanHanZiJieShi = null;
        NameXingShiJieShiBean bean = this.bean;
        NameScoreBean beanPaiMing = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves all three values null, so both texts are cleared and
                // titleInclude receives a null bean.
                if (bean != null) {
                    // read Bean.paiMingString
                    beanPaiMingString = bean.getPaiMingString();
                    // read Bean.paiMing
                    beanPaiMing = bean.getPaiMing();
                    // read Bean.hanZiJieShi
                    beanHanZiJieShi = bean.getHanZiJieShi();
                }


                if (beanPaiMing != null) {
                    // read Bean.paiMing.title
                    beanPaiMingTitle = beanPaiMing.getTitle();
                }
        }
        // Example: after setBean the flags are 0x1, and 0x1 & 0x3 is non-zero, so the views are
        // written; a pass with flags 0 writes nothing here.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.paiMingView, beanPaiMingString);
            TextViewBindingAdapter.setText(this.paiMingTitleView, beanPaiMingTitle);
            this.titleInclude.setBean(beanHanZiJieShi);
        }
        // Runs titleInclude's bindings now so the bean just passed to it shows in this same pass.
        executeBindingsOn(titleInclude);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
