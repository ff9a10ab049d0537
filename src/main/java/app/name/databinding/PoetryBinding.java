/*
 * Binds a ShiCiDianGuBean to a poem card and routes taps on the title view back to the bean.
 * setPoem stores the bean and sets dirty bit 0x1. executeBindings writes the poetry info and
 * formatted text, and on a full refresh (bit 0x2) attaches one shared click listener. That
 * listener leads to _internalCallbackOnClick, which reads the current bean at tap time and runs
 * its originTextClick function, so replacing the bean needs no new listener.
 */
package app.name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.ShiCiDianGuBean;
import oms.mmc.liba_name.generated.callback.OnClickListener;

import app.core.databinding.ViewUtils;
import app.name.view.ViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PoetryBinding extends PoemItemBaseBinding implements OnClickListener.Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title shadow view has no expression, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.Name_shicidiangu_title_shadow, 4);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickCallback;

    public PoetryBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the root, 1 to 3 are the bound text views and 4 is the shadow view from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private PoetryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        poemTitleView.setTag(null);
        poemDynastyView.setTag(null);
        poemContentView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created once per binding with source id 1. Clicks on it are forwarded to
        // _internalCallbackOnClick on this object.
        clickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 refreshes the text and is also the only bit that attaches the click
            // listener.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 此方法完成变量与控件的绑定
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShiCiDianGuBean poemShiCiDianGu = this.poem;

        String poemShiCiDianGuFormatText = null;
        String poemShiCiDianGuPoetryInfo = null;
        long isPoemShiCiDianGuFormatText = 0;

        // 非空+ 数据变化控制
        isPoemShiCiDianGuFormatText = dirtyFlags & 0x3L;

        if (isPoemShiCiDianGuFormatText != 0) {


            if (poemShiCiDianGu != null) {
                // read poem.formatText
                poemShiCiDianGuFormatText = poemShiCiDianGu.getFormatText();
                // read poem.poetryInfo
                poemShiCiDianGuPoetryInfo = poemShiCiDianGu.getPoetryInfo();
            }
        }


        // Only a full refresh sets bit 0x2, so the debounced listener is attached after
        // construction and on later invalidateAll calls, not on each setPoem.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.setDebouncedClickListener(this.poemTitleView, clickCallback);
        }
        if (isPoemShiCiDianGuFormatText != 0) {
            TextViewBindingAdapter.setText(this.poemDynastyView, poemShiCiDianGuPoetryInfo);

            // The formatted text goes through ViewExtKt.setHtmlText, while the poetry info uses
            // the plain text adapter.
            ViewExtKt.setHtmlText(this.poemContentView, poemShiCiDianGuFormatText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because this binding has a single callback. A null bean or a
        // null originTextClick makes the tap do nothing.
        ShiCiDianGuBean poemShiCiDianGu = this.poem;
        // poem != null
        boolean poemJavaLangObjectNull = false;
        // poem.originTextClick != null
        boolean poemOriginTextClickJavaLangObjectNull = false;
        // poem.originTextClick
        Function0<Unit> poemOriginTextClick = null;


        poemJavaLangObjectNull = (poemShiCiDianGu) != (null);
        if (poemJavaLangObjectNull) {


            poemOriginTextClick = poemShiCiDianGu.getOriginTextClick();

            poemOriginTextClickJavaLangObjectNull = (poemOriginTextClick) != (null);
            if (poemOriginTextClickJavaLangObjectNull) {

                poemOriginTextClick.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6: binding variable id of the bean
        if (6 == variableId) {
            setPoem((ShiCiDianGuBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoem(ShiCiDianGuBean Poem) {
        this.poem = Poem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


}
