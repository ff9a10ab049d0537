/*
 * Binds a ChongMingAnalysisBean to a layout with a main title, six graph titles and an unlock
 * view. Setting the bean through setVariable or setAnalysisBean sets a dirty bit and asks for a
 * rebind. executeBindings then copies and clears mDirtyFlags under the object lock, reads the
 * bean's title and the first six entries of its graph list, and writes them into the text views.
 * The unlock view's click listener is attached only on a full invalidation. Each click goes
 * through _internalCallbackOnClick, which reads whatever bean is current at click time and runs
 * its unlock callback.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.databinding.ViewUtils;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.ChongMingAnalysisBean;

public class ChongMingAnalysisBinding extends ChongMingBindingBase implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener  {

    /**
     * Gives the two views that carry no binding expressions, found by id, their slots 9 and 10 in
     * the array that mapBindings builds. The root takes slot 0 and the bound views fill the
     * remaining slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_chongming_analyze_bg, 9);
        sViewsWithIds.put(R.id.Name_bottom, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root and fills an array of 11 views. The private constructor then
     * splits that array between the base-class fields and rootLayout.
     */
    public ChongMingAnalysisBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ChongMingAnalysisBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each view's tag is cleared once the view is held in a field, so the view carries no
        // leftover tag.
        this.unlockView.setTag(null);
        this.graphTitle0.setTag(null);
        this.graphTitle1.setTag(null);
        this.graphTitle2.setTag(null);
        this.graphTitle3.setTag(null);
        this.graphTitle4.setTag(null);
        this.graphTitle5.setTag(null);
        this.mainTitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding, so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
        // mCallback4 is built just above with source id 1, and it must exist before this call,
        // because the first executeBindings attaches it to unlockView. invalidateAll marks
        // everything dirty and schedules that first bind.
        invalidateAll();
    }

    /**
     * Replaces all the flags with 0x2 instead of OR-ing a bit in. 0x2 passes both masks used in
     * executeBindings (0x3 and 0x2), so a full pass rewrites every text view and attaches the
     * click listener again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings, which clears the bits.
     */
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
     * Only variable id 6 is accepted. Its value must be a ChongMingAnalysisBean or null, or the
     * cast throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setAnalysisBean((oms.mmc.liba_name.bean.ChongMingAnalysisBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, sets bit 0x1 under the lock, notifies observers of property 6 and schedules
     * a rebind. A bean change never sets 0x2, so it refreshes the texts but does not attach the
     * click listener again.
     */
    @Override
    public void setAnalysisBean(@Nullable oms.mmc.liba_name.bean.ChongMingAnalysisBean AnalysisBean) {
        this.mAnalysisBean = AnalysisBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so no field change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags in one locked step means a bit set by another thread after
        // the clear is kept for the next pass, not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String title0 = null;
        java.lang.String title1 = null;
        java.lang.String title2 = null;
        java.lang.String title3 = null;
        java.lang.String title4 = null;
        java.lang.String title5 = null;
        oms.mmc.liba_name.bean.GraphBean graphBean1 = null;
        java.util.List<oms.mmc.liba_name.bean.GraphBean> graphList = null;
        oms.mmc.liba_name.bean.ChongMingAnalysisBean analysisBean = mAnalysisBean;
        oms.mmc.liba_name.bean.GraphBean graphBean5 = null;
        oms.mmc.liba_name.bean.GraphBean graphBean4 = null;
        oms.mmc.liba_name.bean.GraphBean graphBean3 = null;
        oms.mmc.liba_name.bean.GraphBean graphBean2 = null;
        oms.mmc.liba_name.bean.GraphBean graphBean0 = null;

        // The bean reads run for either bit. With a null bean, graphList and every title stay
        // null. getFromList returns null for an index beyond the list's end: for example, a list
        // of four graphs leaves title4 and title5 null, so only slots 0 to 3 get text. Entries
        // past index 5 are never read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (analysisBean != null) {
                    // read analysisBean.title
                    title = analysisBean.getTitle();
                    // read analysisBean.graphList
                    graphList = analysisBean.getGraphList();
                }
                if (graphList != null) {
                    // read analysisBean.graphList.get(5)
                    graphBean5 = androidx.databinding.ViewDataBinding.<oms.mmc.liba_name.bean.GraphBean>getFromList(graphList, 5);
                    // read analysisBean.graphList.get(0)
                    graphBean0 = androidx.databinding.ViewDataBinding.<oms.mmc.liba_name.bean.GraphBean>getFromList(graphList, 0);
                    // read analysisBean.graphList.get(2)
                    graphBean2 = androidx.databinding.ViewDataBinding.<oms.mmc.liba_name.bean.GraphBean>getFromList(graphList, 2);
                    // read analysisBean.graphList.get(4)
                    graphBean4 = androidx.databinding.ViewDataBinding.<oms.mmc.liba_name.bean.GraphBean>getFromList(graphList, 4);
                    // read analysisBean.graphList.get(1)
                    graphBean1 = androidx.databinding.ViewDataBinding.<oms.mmc.liba_name.bean.GraphBean>getFromList(graphList, 1);
                    // read analysisBean.graphList.get(3)
                    graphBean3 = androidx.databinding.ViewDataBinding.<oms.mmc.liba_name.bean.GraphBean>getFromList(graphList, 3);
                }


                if (graphBean5 != null) {
                    // read analysisBean.graphList.get(5).title
                    title5 = graphBean5.getTitle();
                }
                if (graphBean0 != null) {
                    // read analysisBean.graphList.get(0).title
                    title0 = graphBean0.getTitle();
                }
                if (graphBean2 != null) {
                    // read analysisBean.graphList.get(2).title
                    title2 = graphBean2.getTitle();
                }
                if (graphBean4 != null) {
                    // read analysisBean.graphList.get(4).title
                    title4 = graphBean4.getTitle();
                }
                if (graphBean1 != null) {
                    // read analysisBean.graphList.get(1).title
                    title1 = graphBean1.getTitle();
                }
                if (graphBean3 != null) {
                    // read analysisBean.graphList.get(3).title
                    title3 = graphBean3.getTitle();
                }
        }
        // Only a full invalidation attaches the listener. For example, the flags 0x1 set by
        // setAnalysisBean give 0x1 & 0x2 = 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewUtils.setDebouncedClickListener(this.unlockView, mCallback4);
        }
        // Null titles are passed through unchanged, so a missing bean, list or entry leaves the
        // matching text view empty.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphTitle0, title0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphTitle1, title1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphTitle2, title2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphTitle3, title3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphTitle4, title4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graphTitle5, title5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainTitleView, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The bean is read at click time, so the listener attached once still reaches the current
        // bean's unlockClick. A null bean or a null callback makes the click do nothing. sourceId
        // is not checked, since this is the only callback.
        ChongMingAnalysisBean analysisBean = mAnalysisBean;
        if (analysisBean != null) {
            Function0<Unit> unlockClick = analysisBean.getUnlockClick();
            if (unlockClick != null) {
                unlockClick.invoke();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): analysisBean
        flag 1 (0x2L): null
    flag mapping end*/
}
