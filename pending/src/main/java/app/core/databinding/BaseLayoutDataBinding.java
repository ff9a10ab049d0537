package app.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import f.o.u;

public class BaseLayoutDataBinding extends BaseDataBinding {
  /**
   * All bits set, so the binding counts as dirty until h() sets it to 2.
   */
  public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

  public BaseLayoutDataBinding(DataBindingComponent bindingComponent, View root){
      super(bindingComponent, root, 0);
      final Object[] bindings = ViewDataBinding.k(bindingComponent, root, 1, null, null);
      rootLayout = (FrameLayout) bindings[0];
      rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      h();
  }

    @Override
    public void b() {
      synchronized (this) {
          dirtyFlags = 0L;
      }
    }

    /**
     * Returns true while any dirty bit remains; b() clears them all.
     */
    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void h() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        o();
    }

    /**
     * No observable fields are declared (count 0 above), so nothing re-dirties the binding.
     */
    @Override
    public boolean l(int localFieldId, Object object, int intValue) {
        return false;
    }

    @Override
    public boolean s(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 13 is accepted and returns true; a value that is not a u fails the
            // cast with ClassCastException.
            if(13 == variableId) {
                final u variable2 = (u) variable;
            } else  {
                variableSet = false;
            }
        return variableSet;
    }
}
