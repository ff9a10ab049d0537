/*
 * Binds a NameCommonTitleListDecAnalysisBean to a suggestion block with a title, a description and
 * a clickable match text view. setContent stores the bean, marks bit 0x1 and requests a rebind.
 * executeBindings copies title, decString and match into the three views, and on an invalidateAll
 * pass attaches a click listener. A click goes through the generated OnClickListener to
 * _internalCallbackOnClick, which invokes the current bean's matchClick function.
 */
package app.name.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.databinding.ViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_name.bean.NameCommonTitleListDecAnalysisBean;
import oms.mmc.liba_name.generated.callback.OnClickListener;

public class TemperamentSuggestBindingImpl extends TemperamentSuggestBinding implements OnClickListener.Listener {

    /**
     * Bits: 0x1 means the content was set and 0x2 means everything was invalidated. The
     * constructor's invalidateAll replaces the start value -1 with 0x2.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout root;
    public final AppCompatTextView textView;
    public final View.OnClickListener mCallback5;
    public TemperamentSuggestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root, 1 the title, 2 the description and 3 the match text. There are
        // no included layouts and no views found only by id, hence the two nulls.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private TemperamentSuggestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
        );
        this.decView.setTag(null);
        this.titleView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (AppCompatTextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 is built once per binding and forwards clicks to
        // _internalCallbackOnClick on this object.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contentMatch = null;
        String contentDecString1 = null;
        String contentTitle = null;
        NameCommonTitleListDecAnalysisBean content = this.mContent;

        // Both 0x1 and 0x2 refresh the text. A null content sets all three views to null text.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (content != null) {
                        // read content.title
                        contentTitle = content.getTitle();
                        // read content.decString
                        contentDecString1 = content.getDecString();
                        // read content.match
                        contentMatch = content.getMatch();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.decView, contentDecString1);
            TextViewBindingAdapter.setText(this.titleView, contentTitle);
            TextViewBindingAdapter.setText(this.textView, contentMatch);
        }
        // Only invalidateAll sets 0x2, so the listener is attached on the first pass and after a
        // full invalidation, not on each setContent. This is enough because the click handler
        // reads mContent at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.setDebouncedClickListener(this.textView, this.mCallback5);
        }
    }

    /**
     * sourceId is not checked, since mCallback5 with id 1 is the only callback built here. Because
     * mContent is read when the click happens, a click after setContent already uses the new bean
     * before any rebind. A null content or null matchClick makes the click do nothing, and the
     * Unit result is discarded.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        NameCommonTitleListDecAnalysisBean content = this.mContent;
        if (content != null) {
            // content.matchClick
            Function0<Unit> contentMatchClick = content.getMatchClick();
            if (contentMatchClick != null) {
                // content.matchClick.invoke()
                Unit contentMatchClickInvoke = contentMatchClick.invoke();
            }
        }
    }

    /**
     * There are no included bindings, so only this binding's own bits decide the result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setContent((NameCommonTitleListDecAnalysisBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before marking 0x1 so that the next pass and any click read it, then
     * notifies property 6 and requests a rebind.
     */
    @Override
    public void setContent(NameCommonTitleListDecAnalysisBean Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
}
