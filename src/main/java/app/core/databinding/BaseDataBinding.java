/*
 * Abstract ViewDataBinding base that forwards the binding component, root view and observed-field
 * count to the framework.
 */
package app.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
