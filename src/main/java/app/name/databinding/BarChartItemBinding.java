/*
 * Binds one BarChartBean to a row of three views: a percent text, a progress bar and a label text.
 * Setters and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock, reads the bean and pushes its values to the
 * views. Bit 0x1 means the bean changed and 0x2 means everything must be refreshed; either bit
 * updates all three views.
 */
package app.name.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.databinding.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.bean.BarChartBean;

public class BarChartItemBinding extends BarChartItemBindingBase {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 straight
     * away.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public BarChartItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views of the layout into the array: index 0 is the root, and 1
        // to 3 are the percent text, progress bar and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private BarChartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (AppCompatTextView) bindings[1],
            (ProgressBar) bindings[2],
            (AppCompatTextView) bindings[3]);
        this.mPercentText.setTag(null);
        this.mProgressBar.setTag(null);
        this.mLabelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets data binding look the binding up from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setter that runs during
            // the update marks a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String barChartPercent = null;
        int barChartProgress = 0;
        String barChartLabel = null;
        boolean barChartNotNull = false;

        BarChartBean barChart = this.mBarChart;


        // 0x3 covers both the bean bit and the invalidate-all bit, so a new bean and a full
        // refresh both take this path.
        long DB = dirtyFlags & 0x3;

        if (DB != 0) {
            if (barChart != null) {
                // read barChart.percent
                barChartPercent = barChart.getPercent();

                // read barChart.progress
                barChartProgress = barChart.getProgress();

                // read barChart.label
                barChartLabel = barChart.getLabel();
            }

            // A null bean leaves both texts null and progress at 0, and passes false to every
            // setViewVisible call below.
            barChartNotNull = barChart != null;
        }


        if (DB != 0){
            TextViewBindingAdapter.setText(this.mPercentText, barChartPercent);
            ViewUtils.setViewVisible(this.mPercentText, barChartNotNull);

            this.mProgressBar.setProgress(barChartProgress);
            ViewUtils.setViewVisible(this.mProgressBar, barChartNotNull);

            TextViewBindingAdapter.setText(this.mLabelText, barChartLabel);
            ViewUtils.setViewVisible(this.mLabelText, barChartNotNull);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false, which tells the caller this
        // binding does not use it.
        if (6 == variableId) {
            setBarChart((BarChartBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBarChart(BarChartBean BarChart) {
        this.mBarChart = BarChart;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
