/*
 * Abstract base for a title binding; it stores the title string in mTitle and leaves applying it
 * to the subclass's setTitle.
 */
package app.name.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBindingBase extends ViewDataBinding {

    public abstract void setTitle(String title);
    public String mTitle;

    public TitleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
