/*
 * Abstract base for an analysis section that shows a title and a list. It keeps the recycler and
 * the included title-line binding, and declares setters for the analysis bean, the list adapter
 * and the title text. Each setter's value is stored in its matching field for the subclass to
 * apply on the next rebind.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.core.BindingListAdapter;
import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean;

public abstract class NameAnalysisBindingBase extends ViewDataBinding {

    public abstract void setDecAnalysis(NameCommonTitleListDecAnalysisBean decAnalysis);
    public NameCommonTitleListDecAnalysisBean mDecAnalysis;
    public final RecyclerView mRecycler;
    public final TitleLineBindingBase mTitleView;

    public abstract void setData(BindingListAdapter data);
    public BindingListAdapter mData;

    public abstract void setTitle(String title);
    public String mTitle;

    public NameAnalysisBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView Bg, RecyclerView Recycler, AppCompatTextView Label
        , TitleLineBindingBase TitleView) {
        super(bindingComponent, root, localFieldCount);
        this.mRecycler = Recycler;
        this.mTitleView = TitleView;
        // Makes the title binding a child of this one.
        setContainedBinding(this.mTitleView);
    }
}
