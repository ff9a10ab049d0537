/*
 * Abstract base for the home activity binding; it passes only the component, root and field count
 * to ViewDataBinding and keeps neither view argument.
 */
package app.home.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_home.view.HomeBottomTabLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {

  public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeBottomTabLayout bottomLayout, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
