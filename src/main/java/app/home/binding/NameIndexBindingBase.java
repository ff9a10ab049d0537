/*
 * Abstract binding that receives the found views of the name tab layout through its constructor
 * and holds each as a public final field; tabHeaderItem and viewModel are plain mutable fields
 * this class never writes, so they stay null until assigned elsewhere.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_base.view.CommonTopBarView;
import oms.mmc.liba_home.name.MainTabNameFragment;
import oms.mmc.liba_home.name.NameViewModel;
import oms.mmc.liba_name.view.InputUserInfoLayout;

/**
 * Name tab binding (home_fragment_main_tab_name): the views it binds and its two variables.
 */
public abstract class NameIndexBindingBase extends ViewDataBinding {

  /**
   * Typed only as View, so it offers no widget methods without a cast.
   */
  public final View familyNameIconGuide;

  public final InputUserInfoLayout inputUserInfoLayout;

  public final ImageView familyLeftIcon;

  public final LinearLayout funcLayout;

  /** The recommendation card: family-name tip and count. */
  public final ConstraintLayout recommendLayout;

  public final TextView addArchiveView;

  public final TextView birthdayTipView;

  public final TextView familyNameFirstCharView;

  public final TextView familyNameSecondCharView;

  public final TextView familyNameCountView;

  public final TextView familyNameTipView;

  public final TextView familyTipView;

  public final TextView genderTipView;

  public final TextView inputConfirmView;

  public final LinearLayout topLayout;

  public final CommonTopBarView topBar;

  /**
   * Writing either variable field directly does not request a rebind; nothing in this class reacts
   * to the assignment.
   */
  public MainTabNameFragment.TabHeaderItem tabHeaderItem;

  public NameViewModel viewModel;

  /**
   * The first three arguments go unchanged to ViewDataBinding; _localFieldCount is how many
   * observable fields the concrete binding watches, and each view argument is stored as given, so
   * a null argument leaves that field null.
   */
  public NameIndexBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View familyNameIconGuide, InputUserInfoLayout inputUserInfoLayout, ImageView familyLeftIcon,
      LinearLayout funcLayout, ConstraintLayout recommendLayout, TextView addArchiveView,
      TextView birthdayTipView, TextView familyNameFirstCharView, TextView familyNameSecondCharView,
      TextView familyNameCountView, TextView familyNameTipView, TextView familyTipView,
      TextView genderTipView, TextView inputConfirmView, LinearLayout topLayout, CommonTopBarView topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.familyNameIconGuide = familyNameIconGuide;
    // InputUserInfoLayout is a view, not an included binding, so it is stored without
    // setContainedBinding.
    this.inputUserInfoLayout = inputUserInfoLayout;
    this.familyLeftIcon = familyLeftIcon;
    this.funcLayout = funcLayout;
    this.recommendLayout = recommendLayout;
    this.addArchiveView = addArchiveView;
    this.birthdayTipView = birthdayTipView;
    this.familyNameFirstCharView = familyNameFirstCharView;
    this.familyNameSecondCharView = familyNameSecondCharView;
    this.familyNameCountView = familyNameCountView;
    this.familyNameTipView = familyNameTipView;
    this.familyTipView = familyTipView;
    this.genderTipView = genderTipView;
    this.inputConfirmView = inputConfirmView;
    this.topLayout = topLayout;
    this.topBar = topBar;
  }
}
