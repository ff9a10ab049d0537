/*
 * Binds a GraphBean to a title text view and a PieChartView; the man and woman tip images are only
 * looked up by id. setGraphBean (variable id 6) stores the bean, sets bit 0x1 and requests a
 * rebind. executeBindings acts on bit 0x1 or the invalidate bit 0x2: it sets the title and posts a
 * PieChartGradientRunnable that carries the bean's sweep to the chart.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.PieChartGradientRunnable;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.GraphBean;
import oms.mmc.liba_name.view.PieChartView;

public class PieChartBinding extends PieChartBindingBase {

    /**
     * The id-only tip images occupy slots 3 and 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.Name_chongming_analyze_sex_ratio_man_tip, 3);
        viewIdMap.put(R.id.Name_chongming_analyze_sex_ratio_woman_tip, 4);
    }
    public final PieChartView pieChartView;

    public final ConstraintLayout root;

    public long dirtyFlags = -1L;


    public PieChartBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root at 0, the title at 1, the pie chart at 2 and the two tip
        // images at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private PieChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: tip image 3, title 1, tip image 4.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[4]);
        this.titleView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.pieChartView = (PieChartView) bindings[2];
        this.pieChartView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // 2 is the invalidate bit, inside the 0x3 mask checked in executeBindings.
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setGraphBean((GraphBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGraphBean(GraphBean GraphBean) {
        this.graphBean = GraphBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings()  {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String graphBeanTitle = null;
        // With a null bean, the sweep stays 0f and the title stays null, so the chart is posted a
        // sweep of 0 and the title is cleared.
        float graphBeanSweep = 0f;
        GraphBean graphBean = this.graphBean;


        if ((dirtyFlags & 0x3L) != 0) {


                if (graphBean != null) {
                    // read graphBean.title
                    graphBeanTitle = graphBean.getTitle();
                    // read graphBean.getSweep()
                    graphBeanSweep = graphBean.getSweep();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, graphBeanTitle);
            // Intrinsics.throwUninitializedPropertyAccessException always throws an exception
            // naming pieChartView, so the throw null that follows is never reached.
            if (pieChartView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pieChartView");
                throw null;
            }
            // post queues the runnable on the view's message queue instead of running it inside
            // the pass, and each qualifying pass queues a new runnable.
            pieChartView.post(new PieChartGradientRunnable(pieChartView, graphBeanSweep));
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

}
