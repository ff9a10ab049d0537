/*
 * Abstract binding base for the popular name list layout that keeps the male and female tab text
 * views and a bindable mHandler, the PopularListPlaceholder whose fragment NamePopularListBinding
 * works on when a tab or the tip text is clicked.
 */
package app.name.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.popular.ui.PopularNameListFragment;
import oms.mmc.liba_base.view.EmptyView;
import oms.mmc.liba_pay.BottomGuidePayView;

public abstract class NamePopularListBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView femaleTab;

  @NonNull
  public final TextView maleTab;

  /**
   * Read at click time rather than when bound, so replacing it needs no rebind of the click
   * listeners.
   */
  @Bindable
  public PopularNameListFragment.PopularListPlaceholder mHandler;

  public NamePopularListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopTip, EmptyView emptyView, BottomGuidePayView guideBuyView,
      SmartRefreshLayout refreshLayout, RecyclerView rlList, TextView femaleTab, TextView maleTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.femaleTab = femaleTab;
    this.maleTab = maleTab;
  }
}
