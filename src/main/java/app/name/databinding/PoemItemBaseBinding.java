/*
 * Abstract binding base for one poem item that keeps poemTitleView, poemDynastyView and
 * poemContentView and the bindable poem, a ShiCiDianGuBean. setPoem is left to a concrete
 * subclass, and NameShiCiContentBinding calls it on three instances, passing null for items beyond
 * the list.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.ShiCiDianGuBean;

public abstract class PoemItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView poemContentView;

  @NonNull
  public final AppCompatTextView poemDynastyView;

  @NonNull
  public final AppCompatTextView poemTitleView;

  @Bindable
  public ShiCiDianGuBean poem;

  public PoemItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView poemTitleView, AppCompatTextView poemDynastyView,
      AppCompatTextView poemContentView, AppCompatTextView view_divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poemContentView = poemContentView;
    this.poemDynastyView = poemDynastyView;
    this.poemTitleView = poemTitleView;
  }

  public abstract void setPoem(@Nullable ShiCiDianGuBean poem);
}
