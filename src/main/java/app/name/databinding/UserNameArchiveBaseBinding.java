/*
 * Abstract binding base that keeps the name, surname, gender and birth text views and a bindable
 * UserNameArchiveBean; it declares no setter, so storing the bean and writing the texts are left
 * to a concrete subclass.
 */
package app.name.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_pay.bean.UserNameArchiveBean;

public abstract class UserNameArchiveBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthTextView;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView surnameTextView;

  /**
   * This class never assigns the bean itself.
   */
  @Bindable
  public UserNameArchiveBean userNameArchive;

  public UserNameArchiveBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTextView, TextView surnameTextView, TextView genderTextView, TextView view1,
      TextView birthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthTextView = birthTextView;
    this.genderTextView = genderTextView;
    this.nameTextView = nameTextView;
    this.surnameTextView = surnameTextView;
  }
}
