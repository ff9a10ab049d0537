/*
 * Declares the binding for a verse list screen built around a RecyclerView. It keeps the recycler
 * view and exposes view model, helper and adapter fields, none of which has a setter here.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.core.AnalysisData;
import app.binding.core.BindingListAdapter;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_name.function.analysis.viewmodel.NameVerseListViewModel;

public abstract class NameVerseListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public NameVerseListViewModel viewModel;

    public AnalysisData helper;

    public BindingListAdapter adapter;

    public NameVerseListBinding(Object _bindingComponent, View _root,
                                int _localFieldCount,
                                View guide1,
                                AppCompatTextView isaanFatePlaceHolder,
                                RecyclerView nameVerseListRecyclerView,
                                CommonTopBarView nameVerseListTopBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the four views passed in, only the RecyclerView is kept; the guide, the placeholder
        // text and the top bar are not stored.
        this.recyclerView = nameVerseListRecyclerView;
    }

}
