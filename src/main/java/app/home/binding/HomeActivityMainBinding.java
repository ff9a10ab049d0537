/*
 * Binding for the home activity layout. The public constructor collects the layout's views with
 * mapBindings using viewIdMap, passes the bottom tab layout and container to HomeBaseBinding, tags
 * the root with this binding and invalidates. dirtyFlags tracks pending work under the instance
 * lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_home.R;
import oms.mmc.liba_home.main.MainViewModel;
import oms.mmc.liba_home.view.HomeBottomTabLayout;

public class HomeActivityMainBinding extends HomeBaseBinding {

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // The values are indexes into the array that mapBindings returns, whose size is 3. Index 0
    // holds the root layout used in the constructor, so these two ids take 1 and 2.
    viewIdMap.put(R.id.Main_flContainer, 1);
    viewIdMap.put(R.id.Main_bottomLayout, 2);
  }

  public HomeActivityMainBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root));
  }

  private HomeActivityMainBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0, (HomeBottomTabLayout) bindings[2], (FrameLayout) bindings[1]);

    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
    return ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 13 is accepted, and the cast throws ClassCastException for a value that is not a
    // MainViewModel; any other id returns false.
    if (13 == variableId) {
      // 只做类型检查，不保存
      MainViewModel viewModel = (MainViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
