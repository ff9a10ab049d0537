/*
 * Abstract binding base for the personal-center screen. The constructor takes the layout's views
 * and keeps the root constraint layout, icon and title as named fields. The public adapter-item
 * and view-model fields hold the screen's variables for subclasses to bind.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_home.mine.MainTabMineFragment;
import oms.mmc.liba_home.mine.MineViewModel;

/**
 * 个人中心 binding
 */
public abstract class BaseMineBinding extends ViewDataBinding {

  public final ConstraintLayout loginOrProfileView;

  public final ImageView avatarView;

  public final TextView nickNameView;

  public MainTabMineFragment.MineAdapterItem mAdapterItem;

  public MineViewModel mViewModel;

  public BaseMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, CommonTopBarView topBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginOrProfileView = root;
    this.avatarView = icon;
    this.nickNameView = title;
  }
}
