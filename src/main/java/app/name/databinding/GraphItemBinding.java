/*
 * Declares the binding for one graph entry: a title view and four description text views, set once
 * in the constructor, plus a bindable graph value that implementations store and apply through
 * setGraph.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.GraphBean;

public abstract class GraphItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView firstDesc;

  @NonNull
  public final AppCompatTextView fourthDesc;

  @NonNull
  public final AppCompatTextView secondDesc;

  @NonNull
  public final AppCompatTextView thirdDesc;

  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  public GraphBean mGraph;

  /**
   * The base binding takes the component, the root and the number of observed fields, and the five
   * views are then kept as final fields.
   */
  public GraphItemBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView firstDesc, AppCompatTextView secondDesc, AppCompatTextView thirdDesc,
      AppCompatTextView fourthDesc, AppCompatTextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.firstDesc = firstDesc;
    this.secondDesc = secondDesc;
    this.thirdDesc = thirdDesc;
    this.fourthDesc = fourthDesc;
    this.titleView = titleView;
  }

  /**
   * A null graph is allowed; in GraphItemBindingImpl it clears all six text views on the next
   * pass.
   */
  public abstract void setGraph(@Nullable GraphBean graph);
}
