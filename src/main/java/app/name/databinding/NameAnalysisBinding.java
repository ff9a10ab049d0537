package app.name.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.binding.core.AnalysisData;
import app.binding.core.BindingListAdapter;
import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel;

public abstract class NameAnalysisBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public AnalysisData analysisStatus;
    public BindingListAdapter analysisData;
    public NameAnalysisViewModel viewModel;
    /**
     * topBar, tabLayout and topBarView are accepted but not kept. analysisStatus, analysisData and
     * viewModel have no setter in this class and start as null.
     */
    public NameAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout topBar, RecyclerView recyclerView, TabLayout tabLayout, CommonTopBarView topBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
