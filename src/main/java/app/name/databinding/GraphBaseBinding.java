/*
 * Abstract data binding base for a layout that shows a GraphBean through a title text view and a
 * value text view; the bean sits in the bindable graph field, and setGraph is left to a concrete
 * subclass.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.GraphBean;

public abstract class GraphBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView valueView;

  @Bindable
  public GraphBean graph;

  public GraphBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setGraph(@Nullable GraphBean graph);
}
