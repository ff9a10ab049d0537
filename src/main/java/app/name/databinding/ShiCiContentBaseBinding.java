/*
 * Abstract binding base for the poem content layout that holds the bottom view, three
 * PoemItemBaseBinding includes, a TitleLineBindingBase include and the bindable mContentList. Each
 * include is registered with setContainedBinding right after it is stored, so the includes are
 * tied to this binding before any subclass constructor code runs. NameShiCiContentBinding fills
 * these fields through this constructor from its mapped slots.
 */
package app.name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.bean.ShiCiContentListBean;

public abstract class ShiCiContentBaseBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final PoemItemBaseBinding poemFirst;

  @NonNull
  public final PoemItemBaseBinding poemSecond;

  @NonNull
  public final PoemItemBaseBinding poemThird;

  @NonNull
  public final TitleLineBindingBase titleItem;

  @Bindable
  public ShiCiContentListBean mContentList;

  public ShiCiContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View nameBottom, PoemItemBaseBinding poemFirst, PoemItemBaseBinding poemSecond,
      PoemItemBaseBinding poemThird, TitleLineBindingBase titleItem,
      AppCompatTextView nameShicidianguBg, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.poemFirst = poemFirst;
    setContainedBinding(this.poemFirst);
    this.poemSecond = poemSecond;
    setContainedBinding(this.poemSecond);
    this.poemThird = poemThird;
    setContainedBinding(this.poemThird);
    this.titleItem = titleItem;
    setContainedBinding(this.titleItem);
  }
}
