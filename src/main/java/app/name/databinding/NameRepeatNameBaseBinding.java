/*
 * Base binding for the repeat-name screen: it exposes the recycler view and holds three layout
 * variables, a list adapter, an AnalysisData status and a NameRepeatNameViewModel, which the
 * subclass's setVariable fills.
 */
package app.name.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.core.AnalysisData;
import app.binding.core.BindingListAdapter;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_base.view.EmptyView;
import oms.mmc.liba_name.function.analysis.viewmodel.NameRepeatNameViewModel;

public abstract class NameRepeatNameBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public BindingListAdapter analysisData;
    public AnalysisData analysisStatus;
    public NameRepeatNameViewModel viewModel;


    /**
     * i is the count of locally observed fields passed to ViewDataBinding.
     */
    public NameRepeatNameBaseBinding(Object obj, View view, int i, EmptyView emptyView, RecyclerView recyclerView, CommonTopBarView commonTopBarView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
