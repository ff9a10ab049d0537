/*
 * Binds one graph entry to its layout: the title, the remark and up to four description lines.
 * setGraph stores the entry and sets a dirty bit. executeBindings later reads title, desc and
 * remark and pushes them into the text views, passing setViewVisible whether each description
 * entry exists. The dirty bits are a small bitmask guarded by the binding's own lock: 0x1 for a
 * new graph and 0x2 for a full invalidation.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.databinding.ViewUtils;
import oms.mmc.liba_name.bean.GraphBean;

public class GraphItemBindingImpl extends GraphItemBinding {
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
   * first executeBindings applies the current graph even when it is null.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView remarkView;

  public GraphItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the view tree into seven slots: 0 is the root layout, 1 the title, 2 to 5 the
    // description views and 6 the remark, as the private constructor reads them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private GraphItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1]);
    this.firstDesc.setTag(null);
    this.secondDesc.setTag(null);
    this.thirdDesc.setTag(null);
    this.fourthDesc.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.remarkView = (AppCompatTextView) bindings[6];
    this.remarkView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are taken and cleared under the lock, so a setGraph call during the update adds fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String graphRemark = null;
    String graphDescOne = null;
    String graphDescThree = null;
    String graphTitle = null;
    List<String> graphDesc = null;
    boolean graphDescOneNotNull = false;
    boolean graphDescThreeNotNull = false;
    String graphDescTwo = null;
    boolean graphDescTwoNotNull = false;
    String graphDescFour = null;
    boolean graphDescFourNotNull = false;
    GraphBean graph = this.mGraph;
    if ((dirtyFlags & 0x3L) != 0) {
      if (graph != null) {
        //read graph.title
        graphTitle = graph.getTitle();
        //read graph.desc
        graphDesc = graph.getDesc();
        //read graph.remark
        graphRemark = graph.getRemark();
      }
      // getFromList yields null for an index past the end, so a two-entry list fills the first and
      // second views and leaves the third and fourth null.
      if (graphDesc != null) {
        //read graph.desc[2]
        graphDescOne = ViewDataBinding.getFromList(graphDesc, 2);
        //read graph.desc[3]
        graphDescThree = ViewDataBinding.getFromList(graphDesc, 3);
        //read graph.desc[0]
        graphDescTwo = ViewDataBinding.getFromList(graphDesc, 0);
        //read graph.desc[1]
        graphDescFour = ViewDataBinding.getFromList(graphDesc, 1);
      }
      graphDescOneNotNull = graphDescOne != null;
      graphDescThreeNotNull = graphDescThree != null;
      graphDescTwoNotNull = graphDescTwo != null;
      graphDescFourNotNull = graphDescFour != null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // firstDesc to fourthDesc show list indexes 0 to 3 in that order, and each view's visibility
      // flag is whether its entry is non-null.
      TextViewBindingAdapter.setText(this.firstDesc, graphDescTwoNotNull ? graphDescTwo : null);
      ViewUtils.setViewVisible(this.firstDesc, graphDescTwoNotNull);
      TextViewBindingAdapter.setText(this.secondDesc, graphDescFour);
      ViewUtils.setViewVisible(this.secondDesc, graphDescFourNotNull);
      TextViewBindingAdapter.setText(this.thirdDesc, graphDescOne);
      ViewUtils.setViewVisible(this.thirdDesc, graphDescOneNotNull);
      TextViewBindingAdapter.setText(this.fourthDesc, graphDescThree);
      ViewUtils.setViewVisible(this.fourthDesc, graphDescThreeNotNull);
      TextViewBindingAdapter.setText(this.titleView, graphTitle);
      TextViewBindingAdapter.setText(this.remarkView, graphRemark);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only variable id 6 is accepted; any other id returns false so the caller knows nothing was
      // applied.
      if (6 == variableId) {
        setGraph((GraphBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setGraph(@Nullable GraphBean Graph) {
    this.mGraph = Graph;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  /**
   * No observable fields are registered (count 0 in the constructor), so there is never a field
   * change to react to.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
