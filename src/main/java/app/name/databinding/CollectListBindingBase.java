/*
 * Abstract base for the collection list binding: it keeps the empty view and the recycler view,
 * plus the fragment binder and view model that the subclass's setVariable assigns before
 * requesting a rebind.
 */
package app.name.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_base.view.EmptyView;
import oms.mmc.liba_name.function.collect.ui.NameCollectListFragment;
import oms.mmc.liba_name.function.collect.viewmodel.NameCollectViewModel;

public abstract class CollectListBindingBase extends ViewDataBinding {

    /**
     * No view shows this value; the subclass reads it only when an add text is clicked.
     */
    public NameCollectListFragment.CollectEmptyItemBinder mFragment;
    public final EmptyView mEmptyView;
    public final RecyclerView mRecyclerView;

    public NameCollectViewModel mViewModel;

    public CollectListBindingBase(Object bindingComponent, View root, int localFieldCount
        , EmptyView EmptyView, RecyclerView RecyclerView, CommonTopBarView CollectTopBar) {
        super(bindingComponent, root, localFieldCount);
        this.mEmptyView = EmptyView;
        this.mRecyclerView = RecyclerView;
    }
}
