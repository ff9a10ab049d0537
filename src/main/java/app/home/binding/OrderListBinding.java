/*
 * Binds the order list screen: a root ConstraintLayout holding a top bar, a refresh layout, a list
 * and an empty view, handed to the refresh-list base binding. It observes no fields and has no
 * binding expressions, so executeBindings only clears the pending flags.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_base.view.EmptyView;
import oms.mmc.liba_home.R;
import oms.mmc.liba_home.order.OrderListViewModel;

public class OrderListBinding extends BaseRvRefreshBinding {
    /**
     * Maps the four child view ids to slots 1 to 4 of the 5-slot array from mapBindings; slot 0 is
     * the root layout.
     */
    public static final SparseIntArray idIndexes;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        idIndexes = new SparseIntArray();
        OrderListBinding.idIndexes.put(R.id.OrderList_topBar, 1);
        OrderListBinding.idIndexes.put(R.id.BaseRvRefresh_refreshLayout, 2);
        OrderListBinding.idIndexes.put(R.id.BaseRvRefresh_rlList, 3);
        OrderListBinding.idIndexes.put(R.id.BaseRvRefresh_emptyView, 4);
    }

    public OrderListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, OrderListBinding.idIndexes));
    }

    private OrderListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 0 means no observed fields, so onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, view, 0, (EmptyView)array[4], (SmartRefreshLayout)array[2], (RecyclerView)array[3], (CommonTopBarView)array[1]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flags makes hasPendingBindings report false until the next
        // invalidation.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding uses, set here from the constructor and cleared by
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returning true for id 13 reports the view model variable as taken; any other id returns
        // false.
        if (13 == variableId) {
            // the view model is accepted but not bound to any view
            final OrderListViewModel viewModel = (OrderListViewModel)variable;
            return true;
        }
        return false;
    }
}
