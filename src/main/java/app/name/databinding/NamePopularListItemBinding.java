/*
 * Binds a NamePopularItemInfoBean to a popular-name list row whose only bound view is tipView,
 * which shows the dec of the bean's score content. Setting variable 11 stores the bean, sets bit
 * 0x1 and schedules a rebind, while invalidateAll sets 0x2. executeBindings rewrites tipView when
 * either bit is set.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.R;

public class NamePopularListItemBinding extends NamePopularItemBinding  {

    /**
     * Four views found by id take slots 2 to 5 of the 6-slot array; slot 0 is the root and slot 1
     * is tipView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.NamePopularListItem_nameView, 2);
        sViewsWithIds.put(R.id.NamePopularListItem_tvPinYin, 3);
        sViewsWithIds.put(R.id.NamePopularListItem_tvTip, 4);
        sViewsWithIds.put(R.id.NamePopularListItem_tvGoTip, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NamePopularListItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private NamePopularListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (oms.mmc.liba_name.view.NameAnalysisTopNameView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // tipView is the only view with a binding expression, so its tag is cleared here.
        this.tipView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2, which falls inside the 0x3 mask, so the next pass rewrites tipView.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 11 is accepted, with the value cast to NamePopularItemInfoBean. Any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            this.mPopularItemInfo = (oms.mmc.liba_name.bean.NamePopularItemInfoBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String popularItemInfoScoreContentDec = null;
        oms.mmc.liba_name.bean.NamePopularItemInfoBean popularItemInfo = mPopularItemInfo;
        oms.mmc.liba_name.bean.NameScoreBean popularItemInfoScoreContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean or a null score content leaves the dec null, and a null dec leaves
                // tipView empty.
                if (popularItemInfo != null) {
                    // read popularItemInfo.scoreContent
                    popularItemInfoScoreContent = popularItemInfo.getScoreContent();
                }
                if (popularItemInfoScoreContent != null) {
                    // read popularItemInfo.scoreContent.dec
                    popularItemInfoScoreContentDec = popularItemInfoScoreContent.getDec();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, popularItemInfoScoreContentDec);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popularItemInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
