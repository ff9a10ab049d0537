/*
 * Abstract base for a name-list screen binding; it takes the screen's views in its constructor but
 * keeps only the title and label text views, stored as mTitleText and mSubtitleText.
 */
package app.name.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import name.list.ui.NameListFragment;
import oms.mmc.liba_base.view.EmptyView;
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel;
import oms.mmc.liba_pay.BottomGuidePayView;

/**
 * mFragmentHandler and mViewModel are plain fields. Assigning them here marks nothing dirty and
 * schedules no rebind.
 */
public abstract class NameListBindingBase extends ViewDataBinding {

    public NameListFragment.ListItemBinder mFragmentHandler;
    public final TextView mTitleText;
    public final TextView mSubtitleText;

    public NameListViewModel mViewModel;

    public NameListBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout NameListRoot, EmptyView NameListEmpty
        , BottomGuidePayView NameListPay, SmartRefreshLayout NameListSmartRefresh
        , RecyclerView NameListRecycler, View NameListBottomBg, TextView NameListTitle
        , TextView NameListLabel) {
        super(bindingComponent, root, localFieldCount);
        // The view passed as NameListLabel becomes mSubtitleText, so code looking for the label
        // reaches it under that name.
        this.mTitleText = NameListTitle;
        this.mSubtitleText = NameListLabel;
    }
}
