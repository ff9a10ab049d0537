package app.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.lifecycle.ViewModel;

public class BaseLayoutDataBinding extends BaseDataBinding {
  /**
   * All bits set, so the binding counts as dirty until invalidateAll() sets it to 2.
   */
  public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

  public BaseLayoutDataBinding(DataBindingComponent bindingComponent, View root){
      super(bindingComponent, root, 0);
      final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
      rootLayout = (FrameLayout) bindings[0];
      rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

    @Override
    public void executeBindings() {
      synchronized (this) {
          dirtyFlags = 0L;
      }
    }

    /**
     * Returns true while any dirty bit remains; executeBindings() clears them all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are declared (count 0 above), so nothing re-dirties the binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int intValue) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 13 is accepted and returns true; a value that is not a ViewModel fails the
            // cast with ClassCastException.
            if(13 == variableId) {
                final ViewModel variable2 = (ViewModel) variable;
            } else  {
                variableSet = false;
            }
        return variableSet;
    }
}
