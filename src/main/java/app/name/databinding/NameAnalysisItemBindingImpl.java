/*
 * Binds a YinLvContentBean to a list item: the pinyin from the bean's dec goes into a text view,
 * and the bean's title goes to an included title layout. setYinLv stores the bean and sets one
 * dirty bit, invalidateAll sets another, and a change reported by the included binding sets a
 * third. executeBindings takes and clears these bits under the lock and writes the views only for
 * the bean and full-refresh bits. The included binding is always refreshed, invalidated, given the
 * lifecycle owner and asked about pending work along with this one.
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

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.YinLvContentBean;
import oms.mmc.liba_name.bean.YinLvJieXiBean;

public class NameAnalysisItemBindingImpl extends YinLvContentBinding {

    /**
     * Four binding slots: slot 0 is the root, and the include listed under it goes into slot 2
     * from the given layout resource.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout container;
    /**
     * Bit 1 marks a change reported by the included title binding, bit 2 a new bean, and bit 4 a
     * full refresh. The -1 lasts only until the constructor's invalidateAll sets the value to 4.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"name_analysis_item_title_layout"}, new int[]{2},
                new int[]{R.layout.name_analysis_item_title_layout});
        sViewsWithIds = new SparseIntArray();
        // The background view, found by its id, lands in slot 3, which the constructor hands to
        // the base class as the image view.
        sViewsWithIds.put(R.id.Name_implication_bg, 3);
    }

    public NameAnalysisItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and the same array feeds the base binding and this class.
    private NameAnalysisItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is the pinyin text view and slot 2 the included title binding. The 1 gives the
        // base class one observed field, local id 0, which onFieldChange treats as the included
        // binding.
        super(component, view, 1,
                (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (TitleLineBindingBase) bindings[2]);
        this.textView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = null;
        YinLvContentBean bean = this.bean;
        // Keeps bits 2 and 4 only. For example, flags 1 (only the included binding changed) gives
        // 0 and both texts stay as they are, while 2 from setYinLv or 4 from invalidateAll lets
        // them be rewritten.
        flags &= 6L;
        String pinYin = null;
        if (flags != 0L) {
            YinLvJieXiBean dec = null;
            // A null bean or a null dec leaves the value null, so the view is set to null rather
            // than skipped.
            if (bean != null) {
                title = bean.getTitle();
                dec = bean.getDec();
            }

            if (dec != null) {
                pinYin = dec.getChinesePinYin();
            }
        }

        if (flags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, pinYin);
            this.content.setTitle(title);
        }

        // Runs even when the mask left nothing, so work pending in the included binding still gets
        // done.
        executeBindingsOn(this.content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With no bits of its own set, the answer comes from the included binding.
        return this.content.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bits 1 and 2, since bit 4 alone passes the mask in
            // executeBindings.
            this.dirtyFlags = 4L;
        }

        this.content.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. A fieldId of 0 on it sets bit 1 and returns true to
        // report the change; anything else returns false.
        if (localFieldId != 0) {
            return false;
        } else {
            TitleLineBindingBase changed = (TitleLineBindingBase) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.content.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Variable id 6 is the only one accepted; any other id returns false and leaves the bean
        // unchanged.
        if (6 == variableId) {
            this.setYinLv((YinLvContentBean) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setYinLv(@Nullable YinLvContentBean bean) {
        this.bean = bean;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Observers of property 6 are told before the rebind is queued.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
