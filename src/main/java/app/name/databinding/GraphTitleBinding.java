/*
 * Shows a GraphBean as a title line and a value line. setGraph stores the bean, sets dirty bit 0x1
 * and schedules a rebind; executeBindings then reads the bean's title and locateMostDec into the
 * two views. dirtyFlags is shared across these calls under the binding's lock: invalidateAll sets
 * 0x2, and mask 0x3 selects both bits.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.name.view.ViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.bean.GraphBean;

public class GraphTitleBinding extends GraphBaseBinding {
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public GraphTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root layout, and 1 and 2 are the title and value views. No id-only
        // views are mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private GraphTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        titleView.setTag(null);
        valueView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Replaces all bits with 0x2, the full-refresh bit, so the next pass rebinds both
            // views even without a bean change.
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
        // Swapping the flags out under the lock lets a setGraph that arrives during this pass
        // queue another rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GraphBean graphBeanGraph = this.graph;

        String graphTitle = null;
        String graphBeanLocateMostDec = null;
        long isLocateMostDec = 0;

        // 非空+ 数据变化控制
        isLocateMostDec = dirtyFlags & 0x3L;

        if (isLocateMostDec != 0) {


            // A null bean leaves both strings null, which clears both views.
            if (graphBeanGraph != null) {
                // read graph.title
                graphTitle = graphBeanGraph.getTitle();
                // read graph.locateMostDec
                graphBeanLocateMostDec = graphBeanGraph.getLocateMostDec();
            }
        }
        if (isLocateMostDec != 0) {
            //设置文字
            TextViewBindingAdapter.setText(this.titleView, graphTitle);

            // The value text goes through ViewExtKt.setHtmlText instead of the plain text adapter
            // used for the title.
            ViewExtKt.setHtmlText(this.valueView, graphBeanLocateMostDec);


        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6: binding variable id of the bean
        if (6 == variableId) {
            // A value that is not a GraphBean throws ClassCastException at this cast. Null passes
            // the cast and clears the views on the next pass.
            setGraph((GraphBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGraph(GraphBean Graph) {
        this.graph = Graph;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


}
