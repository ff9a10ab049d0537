/*
 * Abstract base keeping the title string and the title view for subclasses. The two line views
 * passed to the constructor are not stored, and setTitle is left to the subclass.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleLineBindingBase extends ViewDataBinding {

    public String mTitle;
    public final AppCompatTextView titleView;

    public TitleLineBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleView
        , View leftLine
        , View rightLine
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setTitle(String Title);

}
