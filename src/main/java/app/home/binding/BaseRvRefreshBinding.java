/*
 * Abstract data-binding base for a screen made of an empty view, a pull-to-refresh layout, a list
 * and a top bar. The constructor passes the binding component, root view and observed-field count
 * to ViewDataBinding.
 */
package app.home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_base.view.EmptyView;

public abstract class BaseRvRefreshBinding extends ViewDataBinding
{
    public BaseRvRefreshBinding(final Object o, final View view, final int n, final EmptyView view2, final SmartRefreshLayout view3, final RecyclerView view4, final CommonTopBarView view5) {
        super(o, view, n);
    }
}
